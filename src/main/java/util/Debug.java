/*
 * Static wrappers over android.util.Log.w and android.os.Trace sections.
 */
package util;

import android.os.Trace;
import android.util.Log;

/** media3's Log.w and TraceUtil. */
public final class Debug {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Every beginSection needs a matching endSection on the same thread; sections nest.
     */
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
