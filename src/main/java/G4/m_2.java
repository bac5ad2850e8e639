package G4;

/** Guava's AbstractFuture under its shortened name; m sets the failure. */
public class m_2 extends v_2 {
    public boolean m(Throwable error) {
        return setException(error);
    }
}
