/*
 * Click listener for SubscriptionActivity. Mode 0 moves to PaymentActivity, and any other mode
 * records that the subscription was skipped and moves to GlavniActivity. Each branch finishes the
 * subscription screen after starting the next one, so it does not stay on the back stack.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.data.AppDatabases;
import com.solvaro.GlavniActivity;
import com.solvaro.PaymentActivity;
import com.solvaro.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlanChoiceClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int mode;

    public PlanChoiceClickListener(SubscriptionActivity subscriptionActivity, int mode) {
        this.mode = mode;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                Intent intent = new Intent(subscriptionActivity, PaymentActivity.class);
                subscriptionActivity.startActivity(intent);
                subscriptionActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // The stored token is emptied and the skip flag is set before the next activity is
                // started, so the choice is written first.
                AppDatabases.getDataDatabase().setSubscriptionToken("");
                AppDatabases.getDataDatabase().setSubscriptionSkipped(true);
                Intent intent2 = new Intent(subscriptionActivity, GlavniActivity.class);
                subscriptionActivity.startActivity(intent2);
                subscriptionActivity.finish();
                return;
        }
    }
}
