/*
 * Dialog click listener for GlavniActivity whose mode, fixed at construction, selects one action.
 * Mode 0 closes the activity, 1 opens the app's store page, 2 stops playback and closes, 3 and 5
 * start a support email, 4 clears the scheduled pause, and any other value starts MainActivity and
 * closes this one. The clicked button index is never read. Modes 3 and 5 share the app name cached
 * in AppPrefs, and mode 4 resets the pause time that OptionsDialogListener mode 0 sets.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.data.AppDatabases;
import app.playback.PlaybackControl;
import app.prefs.AppPrefs;
import app.util.MailUtils;
import kotlin.jvm.internal.Intrinsics;
import Z5.e_2;
import com.solvaro.GlavniActivity;
import com.solvaro.MainActivity;

public final class MainMenuDialogListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;
    public final int mode;

    public MainMenuDialogListener(GlavniActivity glavniActivity, int mode) {
        this.mode = mode;
        this.activity = glavniActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GlavniActivity glavniActivity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 only closes the activity and does not stop playback, unlike mode 2.
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                glavniActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                // The error text is looked up before any store is tried, so that every fallback
                // branch can show it.
                String errorMessage = AppDatabases.getTranslationDatabase().translate("otvaranje_google_play_prodavnice_nije_moguce");
                // The e_2.S checks run in turn against a fixed string, and the first one that
                // holds picks the store link. If none holds, the click does nothing.
                if (e_2.S("playBldMadjarska", "playBld", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + glavniActivity.getPackageName()));
                        // Pinning the package makes the link open only in the store app. When that
                        // app is missing, startActivity throws and the catch below retries without
                        // the package.
                        intent.setPackage("com.android.vending");
                        glavniActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // The fallback shows the error toast, then opens the same web address in
                        // any app that accepts it.
                        Toast.makeText(glavniActivity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + glavniActivity.getPackageName()));
                        glavniActivity.startActivity(intent2);
                        return;
                    }
                } else if (e_2.S("playBldMadjarska", "samsungBld", false)) {
                    try {
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        // Second store: the samsungapps link targets the store app, and a web page
                        // is the fallback.
                        intent3.setData(Uri.parse("samsungapps://ProductDetail/" + glavniActivity.getPackageName()));
                        glavniActivity.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(glavniActivity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        Intent intent4 = new Intent("android.intent.action.VIEW");
                        intent4.setData(Uri.parse("https://galaxystore.samsung.com/detail/" + glavniActivity.getPackageName()));
                        glavniActivity.startActivity(intent4);
                        return;
                    }
                } else if (e_2.S("playBldMadjarska", "huaweiBld", false)) {
                    try {
                        Intent intent5 = new Intent("android.intent.action.VIEW");
                        // Third store: opens the appmarket link for this package name.
                        intent5.setData(Uri.parse("appmarket://details?id=" + glavniActivity.getPackageName()));
                        glavniActivity.startActivity(intent5);
                        return;
                    } catch (ActivityNotFoundException unused3) {
                        Toast.makeText(glavniActivity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        Intent intent6 = new Intent("android.intent.action.VIEW");
                        intent6.setData(Uri.parse(""));
                        // No app opens the empty address; the toast above has told the user.
                        try {
                            glavniActivity.startActivity(intent6);
                        } catch (ActivityNotFoundException ignored) {
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                // Unlike mode 0, this mode stops playback through PlaybackControl before closing
                // the activity.
                PlaybackControl.stop(glavniActivity);
                glavniActivity.finish();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                StringBuilder sb = new StringBuilder();
                // The app label is read from the package manager only while AppPrefs.appName is
                // still empty. The stored value is then reused by later clicks and by mode 5.
                if (Intrinsics.areEqual(AppPrefs.appName, "")) {
                    ApplicationInfo applicationInfo = glavniActivity.getApplicationInfo();
                    PackageManager packageManager = glavniActivity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    AppPrefs.appName = packageManager.getApplicationLabel(applicationInfo).toString();
                }
                String subject = MailUtils.concat(sb, AppPrefs.appName, " (Android)");
                // A SENDTO intent with a mailto address limits the chooser to email apps. The body
                // starts empty and the subject carries the app name.
                Intent intent7 = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@app.example"));
                intent7.putExtra("android.intent.extra.SUBJECT", subject);
                intent7.putExtra("android.intent.extra.TEXT", "");
                glavniActivity.startActivity(Intent.createChooser(intent7, ""));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                // Zero clears the pause deadline that OptionsDialogListener stores as an absolute
                // time in milliseconds.
                AppPrefs.pauseAtMillis = 0L;
                Toast.makeText(glavniActivity, AppDatabases.getTranslationDatabase().translate("automatsko_pauziranje_radio_stanice_je_otkazano"), Toast.LENGTH_LONG).show();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                StringBuilder sb2 = new StringBuilder();
                if (Intrinsics.areEqual(AppPrefs.appName, "")) {
                    ApplicationInfo applicationInfo2 = glavniActivity.getApplicationInfo();
                    PackageManager packageManager2 = glavniActivity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager2, "getPackageManager(...)");
                    AppPrefs.appName = packageManager2.getApplicationLabel(applicationInfo2).toString();
                }
                // This follows the same flow as mode 3; only the subject suffix differs, with "
                // (P)" added.
                String subject2 = MailUtils.concat(sb2, AppPrefs.appName, " (Android) (P)");
                Intent intent8 = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@app.example"));
                intent8.putExtra("android.intent.extra.SUBJECT", subject2);
                intent8.putExtra("android.intent.extra.TEXT", "");
                glavniActivity.startActivity(Intent.createChooser(intent8, ""));
                return;
            default:
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                // Any other mode value, including a negative one, lands here: MainActivity is
                // started before this activity finishes.
                Intent intent9 = new Intent(glavniActivity, MainActivity.class);
                glavniActivity.startActivity(intent9);
                glavniActivity.finish();
                return;
        }
    }
}
