// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// its error log.
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
