/*
 * Builds tags prefixed with "TRuntime." and logs warnings with a value substituted into the
 * format.
 */
package logutil;

import android.util.Log;

/** DataTransport's Logging helper. */
public final class LogHelper {
    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void warnValue(int value, String tag, String format) {
        // Every %n becomes the value, e.g. "got %n" with 3 logs "got 3".
        Log.w(tagFor(tag), format.replace("%n", String.valueOf(value)));
    }
}
