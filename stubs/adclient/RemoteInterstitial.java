// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// the interstitial's remote side: shown, it is dismissed at once.
package adclient;

import android.os.Handler;
import android.os.Looper;

public final class RemoteInterstitial {
    private ContentCallbackWrapper callback;

    public void setContentCallback(ContentCallbackWrapper callback) {
        this.callback = callback;
    }

    public void show() {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback.callback::onAdDismissedFullScreenContent);
    }
}
