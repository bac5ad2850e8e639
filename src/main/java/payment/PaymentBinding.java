/*
 * Holds the views of the payment layout: a button and a description for each of the two plans,
 * plus footer and title text.
 */
package payment;

import android.widget.Button;
import android.widget.TextView;

/** View binding of layout "payment". */
public final class PaymentBinding {
    /**
     * These fields are public and not final, so they stay null until assigned.
     */
    public Button yearlyButton;
    public Button monthlyButton;
    public TextView yearlyDescription;
    public TextView monthlyDescription;
    public TextView footerText;
    public TextView titleText;
}
