package B4;

/** What the pending-request loops do with each element: t takes it and does nothing. */
public final class b_2 {
    private b_2() {
    }

    public static void t(Object element) {
    }
}
