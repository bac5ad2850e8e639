package state;

import androidx.lifecycle.Lifecycle;

/** androidx SavedStateRegistryOwner: the owner's lifecycle registry. */
public interface StateOwner {
    Lifecycle getLifecycle();
}
