// Stand-in for Play Billing's BillingFlowParams (Play Billing is not served): the app fills its fields
// by hand (media.adaptive.ComponentHolder.launchPurchaseFlow); e holds the products to buy.
package com.android.billingclient.api;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.P0_2;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public P0_2 e;
    public ArrayList f;
    public boolean g;

    public BillingFlowParams(int unused) {
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        /**
         * Copies without checks; Play Billing requires product details and, for subscriptions, an
         * offer token.
         */
        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public Builder(int unused) {
            }
        }
    }

    public static final class Builder {
        public ArrayList a;
        public SubscriptionUpdateParams.Builder b;

        public Builder(int unused) {
        }
    }

    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;

        public SubscriptionUpdateParams(int unused) {
        }

        public static final class Builder {
            public boolean a;

            public Builder(int unused) {
            }
        }
    }
}
