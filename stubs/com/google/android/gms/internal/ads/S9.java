// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// the interstitial ad itself, c its remote side.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import a3.a_2;
import adclient.RemoteInterstitial;

public final class S9 extends a_2 {
    public final RemoteInterstitial c = new RemoteInterstitial();

    @Override
    public void show(Activity activity) {
        c.show();
    }
}
