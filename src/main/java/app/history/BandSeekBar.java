package app.history;

import android.content.Context;
import android.util.AttributeSet;

import n.D_2;

/**
 * Seek bar for one band. EqualizerGraphView reads its thumb bounds.
 */
public final class BandSeekBar extends D_2 {
    public BandSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
