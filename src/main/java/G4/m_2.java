package G4;

import com.google.common.util.concurrent.AbstractFuture;

/** Guava's AbstractFuture under its shortened name; m sets the failure. */
public class m_2 extends AbstractFuture {
    public boolean m(Throwable error) {
        return setException(error);
    }
}
