// Stand-in for Play Billing's QueryProductDetailsParams (Play Billing is not served): the products asked.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> products;

    /**
     * Accepts empty or mixed-type lists, which Play Billing's builder rejects.
     */
    public QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public String getProductId() {
            return productId;
        }
    }
}
