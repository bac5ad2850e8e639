package strings;

/** Build-flavour test: whether the flavour name contains the flag. */
public final class BuildFlagsKt {

    public static boolean isBuildFlagSet(String flavour, String flag, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(flavour, flag, ignoreCase);
    }
}
