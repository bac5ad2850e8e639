/*
 * Holds the views of the subscription screen in fields, so the screen code reaches them directly
 * instead of looking them up; the constructor only stores each view it receives.
 */
package station;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout "subscription"; the free caption is the view utilitiesTitleTextView. */
public final class SubscriptionBinding {
    public final ConstraintLayout root;
    public final Button freeButton;
    public final Button premiumButton;
    public final TextView premiumCaption;
    public final TextView freeCaption;
    public final TextView introText;

    /**
     * The arguments are stored in the order given, so swapping the two buttons or two captions at
     * a call site would silently connect the wrong views.
     */
    public SubscriptionBinding(ConstraintLayout root, Button freeButton, Button premiumButton, TextView premiumCaption, TextView freeCaption, TextView introText) {
        this.root = root;
        this.freeButton = freeButton;
        this.premiumButton = premiumButton;
        this.premiumCaption = premiumCaption;
        this.freeCaption = freeCaption;
        this.introText = introText;
    }
}
