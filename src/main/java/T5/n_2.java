package T5;

/** The Kotlin runtime's Ref.ObjectRef (a captured, writable reference) with its element named B. */
public final class n_2 {
    public Object B;
}
