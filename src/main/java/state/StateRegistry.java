package state;

import android.os.Bundle;

import arch.IterableMap;

/** androidx SavedStateRegistry's state: providers, restored bundle, attach/restore flags. */
public final class StateRegistry {
    public final IterableMap components = new IterableMap();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean isAllowingSavingState = true;
}
