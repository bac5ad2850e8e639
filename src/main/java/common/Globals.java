package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.audiofx.Equalizer;

/**
 * Process-wide values of the app, one name each. The AppPrefs classes of util,
 * app.prefs, settings, state, session and prefs (and t6.LanguageHolder) extend this class, so
 * every one of them reads and writes these same fields. The files folder is filesDir (the download
 * folder too); the icon font is typeface; the sleep-timer time is pauseAtMillis; the app version
 * name is appVersion(Context).
 */
public class Globals {
    public static String filesDir;
    public static String statusText = "";
    /** MainActivity.onCreate starts only when this is true; openNextScreen sets it back. */
    public static boolean startAllowed = true;
    public static String language = "";
    public static Typeface typeface;
    public static boolean paused;
    public static boolean upgradeShown;
    public static Equalizer equalizer;
    public static String appName = "";
    public static long pauseAtMillis;
    public static int failureCount;
    public static int savedVolume;
    public static boolean playlistPending;
    public static int adCounter;
    public static long lastUpdateTime;

    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String getVersionName(Context context) {
        return appVersion(context);
    }
}
