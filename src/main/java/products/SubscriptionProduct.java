package products;

import java.util.ArrayList;

import com.android.billingclient.api.ProductDetails;

/** The app's view of a store product: id, type, the offers with their prices, and the store details. */
public final class SubscriptionProduct {
    public final String productId;
    public final String productType;
    public final ArrayList offers;
    public final ProductDetails details;

    public SubscriptionProduct(String productId, String productType, ArrayList offers, ProductDetails details) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
        this.details = details;
    }
}
