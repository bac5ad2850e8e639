/*
 * Interstitial load callback that stores a loaded ad in the owning MainScreen's interstitialAd
 * field. When loading fails it sets that field to null, so a failed load never leaves an older ad
 * in place.
 */
package app.ui;

import ads.MainScreen;
import a3.a_2;
import a3.b_2;
import O2.j;

public final class InterstitialLoadCallback extends b_2 {
    public final MainScreen owner;

    public InterstitialLoadCallback(MainScreen mainScreen) {
        this.owner = mainScreen;
    }

    @Override // a3.b_2
    public final void b(j loadError) {
        this.owner.interstitialAd = null;
    }

    @Override // a3.b_2
    public final void d(Object obj) {
        a_2 ad = (a_2) obj;
        this.owner.interstitialAd = ad;
    }
}
