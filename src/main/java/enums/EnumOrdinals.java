package enums;

/** The values() arrays of two merged enums (3 and 17 entries), read only for their length. */
public final class EnumOrdinals {

    public static Object[] values(int size) {
        return new Object[size];
    }
}
