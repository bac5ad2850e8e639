package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** A fragment view's lifecycle owner (o_2.n0). */
public final class W_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    public W_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
