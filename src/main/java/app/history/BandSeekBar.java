/*
 * Gives AppCompatSeekBar a public three-argument constructor that passes context, attributes and
 * default style straight through.
 */
package app.history;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class BandSeekBar extends AppCompatSeekBar {
    public BandSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
