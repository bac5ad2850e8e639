package app.events;

import java.util.List;

import app.data.PresetHolder;

/** Hands the loaded products to the screens: PresetHolder.presetList is the list PaymentActivity shows. */
public final class ProductListTask implements Runnable {
    public final BillingConnection connection;
    public final List products;
    public final int kind;

    public ProductListTask(BillingConnection connection, List products, int kind) {
        this.connection = connection;
        this.products = products;
        this.kind = kind;
    }

    @Override
    public void run() {
        PresetHolder.presetList.clear();
        PresetHolder.presetList.addAll(products);
    }
}
