package V4;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Guava's Futures under its shortened name: l is immediateFuture. */
public final class m0 {
    private m0() {
    }

    public static <V> ListenableFuture<V> l(V value) {
        return Futures.immediateFuture(value);
    }
}
