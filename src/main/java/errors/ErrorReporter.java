package errors;

/** The app's error log under another name: logging.CrashReporter. */
public class ErrorReporter extends logging.CrashReporter {
}
