package listeners;

import android.view.View;

import com.solvaro.SubscriptionActivity;

/** The wall's button listener under the name SubscriptionActivity uses: app.ui.PlanChoiceClickListener does the work. */
public final class PlanChoiceClickListener implements View.OnClickListener {
    public final app.ui.PlanChoiceClickListener target;

    public PlanChoiceClickListener(SubscriptionActivity activity, int mode) {
        this.target = new app.ui.PlanChoiceClickListener(activity, mode);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
