package T5;

/** The Kotlin runtime's Ref.IntRef (a captured, writable int) with its element named B. */
public final class m_2 {
    public int B;
}
