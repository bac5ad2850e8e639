package util;

/** An enum constant's ordinal, as the merged code passes it. */
public final class EnumSupport {

    public static int ordinal(int ordinal) {
        return ordinal;
    }
}
