package logging;

import timber.log.Timber;

/** Holder of the app's error log (logging.CrashReporter) under the names the code reads. */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    public static final reporting.CrashReporter reporter = new reporting.CrashReporter();
    public static final ErrorLogger logger = INSTANCE;

    public void logError() { Timber.e("logError"); }
    public void logException() { Timber.e("logException"); }
    public void logMessage(String message) { Timber.e(message); }
}
