package app.logging;

/** The app's error log under another name: logging.CrashReporter. */
public class CrashReporter extends logging.CrashReporter {
}
