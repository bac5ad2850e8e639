// Stand-in for Play Billing's QueryPurchasesParams (Play Billing is not served): the product type asked.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        this.productType = builder.a;
    }

    public static final class Builder {
        public String a;

        public Builder(int unused) {
        }
    }
}
