package state;

import androidx.lifecycle.t_2;

/** androidx SavedStateRegistryOwner: the owner's lifecycle registry. */
public interface StateOwner {
    t_2 getLifecycle();
}
