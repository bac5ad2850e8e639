package app.ui;

import android.view.View;

import com.solvaro.EqualizerActivity;

public final class EqualizerClickListener implements View.OnClickListener {
    /**
     * Clicks have no effect here, because the body only reads a constant.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = EqualizerActivity.DEFAULT_ZERO;
    }
}
