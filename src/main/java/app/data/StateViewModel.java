package app.data;

import androidx.lifecycle.N_2;

/**
 * Every holder is final, so observers that attach once keep receiving updates for as long as this
 * instance lives.
 */
public final class StateViewModel extends N_2 {

    /**
     * This class never assigns this field, so it stays null until something outside it sets it.
     */
    public static StateViewModel  instance;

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
}
