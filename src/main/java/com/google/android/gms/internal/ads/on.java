package com.google.android.gms.internal.ads;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's merged class under this name: with tag 24 it is the view binding of the equalizer preset
 * row (layout 2131492923): C is the root, D the preset name.
 */
public final class on {
    public final Object C;
    public final Object D;

    public on(ConstraintLayout root, int tag, TextView name) {
        C = root;
        D = name;
    }
}
