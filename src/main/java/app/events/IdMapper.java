package app.events;

import java.util.function.Function;

import com.android.billingclient.api.QueryProductDetailsParams;

import products.SubscriptionProduct;

/** Id of a product: kind 0 a loaded SubscriptionProduct, 1 an asked store product. */
public final class IdMapper implements Function {
    public final int kind;

    public IdMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object product) {
        if (kind == 0) {
            return ((SubscriptionProduct) product).productId;
        }
        return ((QueryProductDetailsParams.Product) product).getProductId();
    }
}
