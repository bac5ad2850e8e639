package app.errors;

import logging.CrashReporter;

/** Holder of the app's error log (logging.CrashReporter) under this name. */
public final class ErrorLogger {
    public static final CrashReporter crashReporter = new CrashReporter();
}
