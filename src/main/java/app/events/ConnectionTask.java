package app.events;

import android.util.Log;

/** Main-thread note about the connection: kind 0 the store returned no products, 3 the client is not ready. */
public final class ConnectionTask implements Runnable {
    public final BillingConnection connection;
    public final int kind;

    public ConnectionTask(BillingConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("BillingConnection", kind == 0 ? "No products for " + connection.productIds : "Billing client not ready");
    }
}
