// Stand-in for Play Billing's Purchase (Play Billing is not served): the bought product and its type.
package com.android.billingclient.api;

public final class Purchase {
    public final String productId;
    public final String productType;

    public Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
