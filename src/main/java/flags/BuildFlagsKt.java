package flags;

/** Build-flavour test: whether the flavour name contains the flag. */
public final class BuildFlagsKt {

    public static boolean contains(String flavour, String flag, boolean ignoreCase) {
        return strings.BuildFlagsKt.isBuildFlagSet(flavour, flag, ignoreCase);
    }
}
