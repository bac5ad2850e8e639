package adutil;

import android.util.Log;

/** Mobile Ads internal log (Mobile Ads is not served). */
public final class AdLog {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
