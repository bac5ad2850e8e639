package V4;

import G4.s_2;

/** Guava's Futures under its shortened name: l is immediateFuture. */
public final class m0 {
    private m0() {
    }

    public static s_2 l(Object value) {
        return new s_2(value);
    }
}
