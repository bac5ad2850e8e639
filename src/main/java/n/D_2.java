package n;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** androidx.appcompat.widget.AppCompatSeekBar under its shortened name. */
public class D_2 extends AppCompatSeekBar {
    public D_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
