package strings;

/** String test used by the payment screen (kotlin's startsWith with ignoreCase). */
public final class StringUtils {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
