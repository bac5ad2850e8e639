// Stand-in for Google Mobile Ads (FullScreenContentCallback), which is not served here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
