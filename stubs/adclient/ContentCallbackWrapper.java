// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// the holder of a full-screen ad's callback.
package adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
