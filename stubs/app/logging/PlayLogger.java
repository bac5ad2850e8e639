// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// its log.
package app.logging;

import android.util.Log;
import java.util.Locale;

public class PlayLogger {
    public final String prefix;

    public PlayLogger(String name) {
        prefix = "[" + name + "] ";
    }

    public static String format(String prefix, String message, Object... args) {
        return prefix + (args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(prefix, message, args));
    }
}
