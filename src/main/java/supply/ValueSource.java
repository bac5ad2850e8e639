package supply;

/** A value supplier (Guava Supplier). */
public interface ValueSource {
    Object get();
}
