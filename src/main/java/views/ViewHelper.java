package views;

import android.view.View;
import android.widget.SeekBar;

/** API 26+ view calls that EqualizerView moved out of line. */
public final class ViewHelper {

    /** A band slider takes keyboard focus like any seek bar (View.FOCUSABLE, API 26). */
    public static void updateBar(SeekBar bar) {
        bar.setFocusable(View.FOCUSABLE);
    }
}
