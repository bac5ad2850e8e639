package logging;

import timber.log.Timber;

/**
 * The app's error log, written to Timber. The calls pass no message, so the method's name is
 * logged as the message. The other CrashReporter names extend this class.
 */
public class CrashReporter {
    public static void logError(Object[] args) { Timber.e("logError", args); }
    public static void logError() { Timber.e("logError"); }
    public static void logException(Object[] args) { Timber.e("logException", args); }
    public static void logFailure(Object[] args) { Timber.w("logFailure", args); }
    public static void logWarning(Object[] args) { Timber.w("logWarning", args); }
    public static void log(Object[] args) { Timber.w("log", args); }
    public static void report(Object[] args) { Timber.e("report", args); }
    public static void report() { Timber.e("report"); }
    public static void warn(Object[] args) { Timber.w("warn", args); }
    public static void trace(Object[] args) { Timber.d("trace", args); }
    public static void mark() { Timber.d("mark"); }

    public void w(Object[] args) { Timber.w("w", args); }
}
