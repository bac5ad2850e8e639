/*
 * Click handler on the payment screen that starts a purchase through the activity's subscription
 * holder, picking the plan from kind.
 */
package app.ui;

import android.view.View;

import com.solvaro.PaymentActivity;

import media.adaptive.ComponentHolder;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActivity activity;

    public SubscriptionClickListener(PaymentActivity paymentActivity, int i) {
        this.kind = i;
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        PaymentActivity paymentActivity = this.activity;
        switch (this.kind) {
            // Kind 0 buys "yearly". Any other kind, not only 1, buys "monthly".
            case 0: {
                ComponentHolder componentHolder = paymentActivity.subscription;
                componentHolder.launchPurchaseFlow(paymentActivity, "yearly");
                return;
            }
            default: {
                // The holder is read at click time, so it must be set on the activity before the
                // first click.
                ComponentHolder componentHolder2 = paymentActivity.subscription;
                componentHolder2.launchPurchaseFlow(paymentActivity, "monthly");
                return;
            }
        }
    }
}
