/*
 * Links a StateRegistry's isAllowingSavingState flag to the lifecycle it observes: the flag is
 * true from ON_START and false from ON_STOP, and every other event leaves it unchanged.
 */
package state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** androidx SavedStateRegistry's observer: saving is allowed from ON_START, not after ON_STOP. */
public final class RegistryObserver implements LifecycleEventObserver {
    public final StateRegistry registry;

    public RegistryObserver(StateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The registry's flag starts out true, so saving is already allowed before the first
        // ON_START arrives.
        if (event == Lifecycle.Event.ON_START) {
            registry.isAllowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.isAllowingSavingState = false;
        }
    }
}
