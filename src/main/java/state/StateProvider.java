/*
 * A provider hands back its part of the saved state as a Bundle.
 */
package state;

import android.os.Bundle;

/** androidx SavedStateRegistry.SavedStateProvider. */
public interface StateProvider {
    Bundle saveState();
}
