package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.MainScreen;

/** The main screen's interstitial callback: a dismissed interstitial is dropped, so the next one is loaded. */
public final class d_2 extends FullScreenContentCallback {
    public final MainScreen screen;

    public d_2(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        screen.interstitialAd = null;
    }
}
