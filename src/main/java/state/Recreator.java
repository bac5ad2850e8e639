/*
 * Watches a lifecycle until its ON_CREATE event and then unregisters itself, so that this
 * registration reacts to at most one creation.
 */
package state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** androidx.savedstate's Recreator (internal there): observes the owner's creation. */
public final class Recreator implements LifecycleEventObserver {
    public final StateOwner owner;

    public Recreator(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // The observer removes itself inside the callback, so later events of the same
            // lifecycle no longer reach it.
            source.getLifecycle().removeObserver(this);
        }
    }
}
