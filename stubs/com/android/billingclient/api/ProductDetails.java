// Stand-in for Play Billing's ProductDetails (Play Billing is not served): id, type, title and the
// subscription offers with their prices; fields keep the names the app's code reads.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String e;
    public final List<SubscriptionOfferDetails> h;

    public ProductDetails(JSONObject json, String productId, String productType, String title, List<SubscriptionOfferDetails> offers) {
        this.b = json;
        this.c = productId;
        this.d = productType;
        this.e = title;
        this.h = offers;
    }

    /** One-time purchase offer; subscriptions have none. */
    public OneTimePurchaseOfferDetails a() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String d;
    }

    public static final class SubscriptionOfferDetails {
        public final String basePlanId;
        public final String c;
        public final List<PricingPhase> pricingPhases;

        public SubscriptionOfferDetails(String basePlanId, String offerToken, List<PricingPhase> pricingPhases) {
            this.basePlanId = basePlanId;
            this.c = offerToken;
            this.pricingPhases = pricingPhases;
        }
    }

    public static final class PricingPhase {
        public final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
