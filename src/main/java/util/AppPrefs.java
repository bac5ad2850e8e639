package util;

/** The process-wide values of common.Globals under the name this package uses. */
public final class AppPrefs extends common.Globals {
    /** The app's version name (appVersion) under the name the main screen calls. */
    public static String readSetting(android.content.Context context) {
        return appVersion(context);
    }
}
