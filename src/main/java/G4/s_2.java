package G4;

/** Guava's immediate (already completed) future under its shortened name. */
public final class s_2 extends v_2 {
    public s_2(Object value) {
        set(value);
    }
}
