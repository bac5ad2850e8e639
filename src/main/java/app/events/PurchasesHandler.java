package app.events;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Owned purchases of kind 1 (inapp) or 2 (subs). They are only logged: nothing here writes the
 * premium marker, so the premium checks stay as they are.
 */
public final class PurchasesHandler implements PurchasesResponseListener {
    public final BillingConnection connection;
    public final int kind;

    public PurchasesHandler(BillingConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.a == 0 && purchases != null && !purchases.isEmpty()) {
            Log.i("BillingConnection", purchases.size() + (kind == 1 ? " inapp" : " subs") + " purchase(s) owned");
        }
    }
}
