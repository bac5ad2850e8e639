package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** Guava's SettableFuture under the name the code uses. */
public final class SettableResult extends AbstractFuture implements PendingResult {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
