package listeners;

import android.view.View;

import app.ui.SubscriptionClickListener2;
import com.solvaro.SubscriptionActivity;

/** The wall's button listener under the name SubscriptionActivity uses: SubscriptionClickListener2 does the work. */
public final class PlanChoiceClickListener implements View.OnClickListener {
    public final SubscriptionClickListener2 target;

    public PlanChoiceClickListener(SubscriptionActivity activity, int mode) {
        this.target = new SubscriptionClickListener2(activity, mode);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
