/*
 * Nothing connects until start runs, and the client answers into this same object. A successful
 * setup turns productIds into a subs details query answered by SqliteEventStore, while purchase
 * updates go to a PurchasesHandler of kind 2. productIds must be filled before setup finishes,
 * because it is read only then. toProduct turns store details into SubscriptionProduct objects
 * with their offers and formatted prices.
 */
package app.events;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CallbackHub;
import products.PricingPhase;
import products.SubscriptionOffer;
import products.SubscriptionProduct;

/**
 * The app's Play Billing connection: connects, asks the store for the subscription products in
 * productIds (answered by SqliteEventStore) and keeps them in products for the purchase flow.
 */
public final class BillingConnection implements BillingClientStateListener, PurchasesUpdatedListener {
    public final Activity activity;
    public BillingClient billingClient;
    public CallbackHub callbackHub;
    public ArrayList<String> productIds = new ArrayList<>();
    public boolean enabled;
    public final List products = new ArrayList();

    public BillingConnection(Activity activity) {
        this.activity = activity;
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public void start() {
        // With enabled false no client is made, so none of the callbacks below ever fire.
        if (!enabled) {
            return;
        }
        billingClient = new BillingClient(activity, this);
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any nonzero a ends here with no query, and since the disconnect callback is empty too,
        // nothing retries.
        if (result.a != 0) {
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> asked = new ArrayList<>();
        for (String id : productIds) {
            asked.add(new QueryProductDetailsParams.Product(id, "subs"));
        }
        billingClient.queryProductDetailsAsync(new QueryProductDetailsParams(asked), new SqliteEventStore(this, "subs", asked, 0));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /** A purchase answer; premium is granted nowhere here, so a not-bought answer leaves the free version. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A nonzero a or a null list is dropped, and any other list is handled like a subs
        // purchase query.
        if (result.a == 0 && purchases != null) {
            new PurchasesHandler(this, 2).onQueryPurchasesResponse(result, purchases);
        }
    }

    /**
     * Checks the configured ids only, not what the store returned or what was bought.
     */
    public boolean hasProduct(String productId) {
        return productIds.contains(productId);
    }

    public SubscriptionProduct toProduct(ProductDetails details) {
        ArrayList offers = null;
        // A null h leaves offers null rather than empty, so users of the product must allow null.
        if (details.h != null) {
            offers = new ArrayList();
            // Each offer keeps its base plan id and one PricingPhase per phase, in store order,
            // holding only the formatted price.
            for (ProductDetails.SubscriptionOfferDetails offer : details.h) {
                ArrayList phases = new ArrayList();
                for (ProductDetails.PricingPhase phase : offer.pricingPhases) {
                    phases.add(new PricingPhase(phase.formattedPrice));
                }
                offers.add(new SubscriptionOffer(offer.basePlanId, phases));
            }
        }
        return new SubscriptionProduct(details.c, details.d, offers, details);
    }
}
