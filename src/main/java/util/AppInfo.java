package util;

import android.content.Context;

/** The app's version name (common.Globals.appVersion) under the name the stats timer uses. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String versionName(Context context) {
        return common.Globals.appVersion(context);
    }
}
