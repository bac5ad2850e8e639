// Stand-in for Play Billing's BillingClient (Play Billing is not served). It connects at once, answers
// product details for the asked ids from the small catalogue below, answers every purchase as not
// bought and reports no purchases. Only a test's own call to setPurchase may give it a purchase.
// Answers arrive on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    /** Catalogue: id, title, price. */
    private static final String[][] CATALOGUE = {
        {"yearly", "Prémium (éves)", "9 990 Ft"},
        {"monthly", "Prémium (havi)", "1 290 Ft"},
    };
    private static final List<Purchase> purchases = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    /** The products of the last launched flow. */
    public List<String> launchedProducts = new ArrayList<>();

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** Test hook: the only way a purchase comes to exist. */
    public static void setPurchase(Purchase purchase) {
        synchronized (purchases) {
            purchases.clear();
            if (purchase != null) {
                purchases.add(purchase);
            }
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public boolean d() {
        return ready;
    }

    /** Whether subscriptions are supported. */
    public BillingResult c() {
        return new BillingResult(ready ? 0 : -1, "");
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            for (String[] row : CATALOGUE) {
                if (row[0].equals(product.productId) && "subs".equals(product.productType)) {
                    found.add(details(row));
                }
            }
        }
        BillingResult result = new BillingResult(ready ? 0 : -1, ready ? "" : "Service disconnected");
        handler.post(() -> listener.a(result, found));
    }

    private ProductDetails details(String[] row) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", row[0]).put("type", "subs").put("title", row[1]).put("packageName", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        List<ProductDetails.PricingPhase> phases = Collections.singletonList(new ProductDetails.PricingPhase(row[2]));
        List<ProductDetails.SubscriptionOfferDetails> offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(row[0], "offer-" + row[0], phases));
        return new ProductDetails(json, row[0], "subs", row[1], offers);
    }

    /** Queries owned purchases of a type: none unless a test set one. */
    public void g(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = owned(params.productType, null);
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), owned));
    }

    /** Shows no purchase sheet: the answer is "not bought" unless a test set a purchase of that product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1, "Service disconnected");
        }
        launchedProducts = new ArrayList<>();
        for (Object item : params.e) {
            launchedProducts.add(((BillingFlowParams.ProductDetailsParams) item).a.c);
        }
        List<Purchase> bought = owned("subs", launchedProducts);
        BillingResult answer = bought.isEmpty() ? new BillingResult(1, "Not bought") : new BillingResult(0, "");
        handler.post(() -> purchasesListener.onPurchasesUpdated(answer, bought.isEmpty() ? null : bought));
        return new BillingResult(0, "");
    }

    private static List<Purchase> owned(String productType, List<String> productIds) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(productType) && (productIds == null || productIds.contains(purchase.productId))) {
                    owned.add(purchase);
                }
            }
        }
        return owned;
    }
}
