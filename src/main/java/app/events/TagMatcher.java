/*
 * Predicate for picking SubscriptionProduct elements by product id; any other element type throws
 * ClassCastException, and a null productId throws NullPointerException.
 */
package app.events;

import java.util.function.Predicate;

import products.SubscriptionProduct;

public final class TagMatcher implements Predicate {
    public final String value;
    public final int kind;

    /**
     * kind only selects a switch branch in test, so any value behaves the same as 0 or 1.
     */
    public TagMatcher(final String value, final int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    // Every kind matches a product whose id equals the stored value.
    @Override
    public final boolean test(final Object obj) {
        switch (this.kind) {
            default: {
                return ((SubscriptionProduct)obj).productId.equals(this.value);
            }
            case 1: {
                return ((SubscriptionProduct)obj).productId.equals(this.value);
            }
            case 0: {
                return ((SubscriptionProduct)obj).productId.equals(this.value);
            }
        }
    }
}
