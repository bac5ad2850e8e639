package app.ui;

import android.view.View;

public final class EqualizerClickListener implements View.OnClickListener {
    /**
     * Clicks have no effect here.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
