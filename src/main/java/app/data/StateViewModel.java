package app.data;

import androidx.lifecycle.ViewModel;

/**
 * Every holder is final, so observers that attach once keep receiving updates for as long as this
 * instance lives.
 */
public final class StateViewModel extends ViewModel {

    /**
     * The one shared instance; getInstance creates it on first use, as the callers that read the
     * field do by hand.
     */
    public static StateViewModel  instance;

    public static StateViewModel getInstance() {
        if (instance == null) {
            instance = new StateViewModel();
        }
        return instance;
    }

    public final androidx.lifecycle.y_2 loadingState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 playingState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 bufferingState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 errorState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 mutedState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 volumeState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 recordingState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 intState = new androidx.lifecycle.y_2();


    public final androidx.lifecycle.y_2 seekState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 timerState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 titleState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 artistState = new androidx.lifecycle.y_2();

    public final androidx.lifecycle.y_2 coverState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 serviceState = new androidx.lifecycle.y_2();
    public final androidx.lifecycle.y_2 sleepState = new androidx.lifecycle.y_2();
    /** The list pages' refresh flags under the names the pages observe (the same holders). */
    public final androidx.lifecycle.y_2 stationsChanged = loadingState;
    public final androidx.lifecycle.y_2 favoritesChanged = recordingState;
    public final androidx.lifecycle.y_2 liveData = recordingState;

    // The status text shown in the title, under the name the player uses (the same holder).
    public final androidx.lifecycle.y_2 vc = volumeState;

    /**
     * Despite the generic name, this writes only to mutedState.
     */
    public final void postBoolean(boolean value) {
        mutedState.f(value);
    }

    /**
     * This writes only to intState and touches no other holder.
     */
    public final void postInt(int value) {
        intState.f(value);
    }

    public final void setPlaying(boolean value) {
        postBoolean(value);
    }

    public final void setBitrate(int value) {
        postInt(value);
    }
}
