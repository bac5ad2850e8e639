package base;

import androidx.core.util.Pools;

/** An object pool of a fixed size (androidx SimplePool). */
public final class Pool extends Pools.SimplePool {
    public Pool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
