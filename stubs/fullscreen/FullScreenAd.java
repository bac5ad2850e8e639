// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// a full-screen ad.
package fullscreen;

import android.app.Activity;

public abstract class FullScreenAd {
    public abstract void show(Activity activity);
}
