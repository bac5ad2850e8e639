package app.ui;

import ads.MainScreen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ReferenceBinder extends InterstitialAdLoadCallback {
    public final MainScreen owner;

    public ReferenceBinder(MainScreen mainScreen) {
        this.owner = mainScreen;
    }

    /**
     * A failed load clears the ad held by the owner, and a successful load replaces it.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.owner.interstitialAd = ad;
    }
}
