// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// InterstitialAd. Loading gives an empty ad; showing it displays nothing and dismisses it at once.
package a3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.S9;

import fullscreen.FullScreenAd;

public abstract class a_2 extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new S9()));
    }
}
