// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// InterstitialAdLoadCallback; b is the failed load, d the loaded ad.
package a3;

import O2.j;

public abstract class b_2 {
    public void b(j loadError) {
    }

    public void d(Object ad) {
    }
}
