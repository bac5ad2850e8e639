package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_main: the root, the status text (C) and the website text (D). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final TextView C;
    public final TextView D;

    public ActivityMainBinding(ConstraintLayout root, TextView textView, TextView textView3) {
        this.root = root;
        this.C = textView;
        this.D = textView3;
    }
}
