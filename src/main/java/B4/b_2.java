package B4;

/** The shortened helper the decompiler left in place of two lost loop bodies; t only takes the element. */
public final class b_2 {
    private b_2() {
    }

    public static void t(Object element) {
    }
}
