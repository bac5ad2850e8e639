package app.util;

/** The string-template helper the mail subjects are built with: appends both parts to sb. */
public final class MailUtils {
    private MailUtils() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
