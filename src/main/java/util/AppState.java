package util;

import app.data.StateViewModel;

/** The shared StateViewModel under the name EnableFlagsCoroutine uses. */
public final class AppState {
    private AppState() {
    }

    public static StateViewModel get() {
        return StateViewModel.getInstance();
    }
}
