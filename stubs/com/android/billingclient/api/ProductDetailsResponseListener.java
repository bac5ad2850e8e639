// Stand-in for Play Billing's ProductDetailsResponseListener (Play Billing is not served).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void a(BillingResult result, ArrayList productDetails);
}
