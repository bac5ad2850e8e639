package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import a3.a_2;
import app.ui.BannerAdLoader;
import app.ui.InterstitialLoadCallback;
import fullscreen.FullScreenAd;

/**
 * The main screen's ads and consent manager (GlavniActivity.consentHelper): UMP consent information
 * and form, the banner and the interstitial.
 */
public final class MainScreen {
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public AdView adViewBanner;
    public AdSize adBannerSize;
    public FullScreenAd interstitialAd;
    public boolean canLoadAds;

    /** The banner view, as the main screen reads it to put it in its ad container. */
    public final AdView getView() {
        return adViewBanner;
    }

    public final ConsentInformation getConsent() {
        return consentInformation;
    }

    public final ConsentInformation requireConsentInformation() {
        return consentInformation;
    }

    /** The banner spans the container's width (the screen's while it is not laid out yet). */
    public final void loadBanner(Activity activity, ViewGroup container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        adBannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / metrics.density));
    }

    /** Consent is settled: the ads SDK starts, then BannerAdLoader builds the banner and loads the ads. */
    public final void continueStartup(Activity activity) {
        MobileAds.initialize(activity, new BannerAdLoader(this, activity));
    }

    /** After a consent form closes: the same start. */
    public final void loadAd(Activity activity) {
        continueStartup(activity);
    }

    public final void loadAds(Context context) {
        a_2.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    /** With no interstitial loaded, one is loaded for a later station change. */
    public final void showAd(Activity activity) {
        loadAds(activity);
    }
}
