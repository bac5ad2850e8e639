// Stand-in for Mobile Ads' MediationNativeAdCallback (c = onVideoComplete) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package b3;

public interface r_2 {
    void c();
}
