package common;

/** Set once the main screen has asked for consent in this activity instance; cleared in onDestroy. */
public final class ResultUtils {
    public static boolean initialized;
}
