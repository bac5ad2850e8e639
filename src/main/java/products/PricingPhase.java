package products;

/** One pricing phase of an offer: the formatted price. */
public final class PricingPhase {
    public final String price;

    public PricingPhase(String price) {
        this.price = price;
    }
}
