package B6;

/** Timber under its shortened name: a is its Forest. */
public final class a_2 {
    public static final r4.e_2 a = new r4.e_2();

    private a_2() {
    }
}
