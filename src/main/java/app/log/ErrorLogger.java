package app.log;

/** Holder of the app's error log (logging.ErrorLogger) under this name. */
public final class ErrorLogger {
    public static final logging.ErrorLogger instance = logging.ErrorLogger.INSTANCE;
}
