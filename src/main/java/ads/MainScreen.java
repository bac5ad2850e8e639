package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import app.ui.BannerAdLoader;
import app.ui.ReferenceBinder;

/**
 * The main screen's ads and consent manager (GlavniActivity.consentHelper): UMP consent information
 * and form, the banner and the interstitial.
 */
public final class MainScreen {
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public AdView adViewBanner;
    public AdSize adBannerSize;
    public InterstitialAd interstitialAd;
    public boolean canLoadAds;

    public final ConsentInformation getConsent() {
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

    public final void loadAds(Context context) {
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new ReferenceBinder(this));
    }
}
