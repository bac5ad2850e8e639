package products;

import java.util.ArrayList;

/** A subscription plan of a product and its pricing phases. */
public final class SubscriptionOffer {
    public final String planId;
    public final ArrayList pricingPhases;

    public SubscriptionOffer(String planId, ArrayList pricingPhases) {
        this.planId = planId;
        this.pricingPhases = pricingPhases;
    }
}
