package helpers;

/** Takes a value and ignores it. */
public final class MailUtils {
    public static void consume(Object value) {
    }
}
