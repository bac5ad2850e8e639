package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_main: the root, the status text and the website text. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final TextView statusText;
    public final TextView websiteText;

    public ActivityMainBinding(ConstraintLayout root, TextView statusText, TextView websiteText) {
        this.root = root;
        this.statusText = statusText;
        this.websiteText = websiteText;
    }
}
