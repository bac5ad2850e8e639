/*
 * Runs once the ads SDK reports that initialization is complete. It builds the banner AdView on
 * the shared MainScreen, sets the cover state on the shared StateViewModel and stores the
 * personalized-ads setting from the consent status. It then loads the banner and calls loadAds.
 * The initialization status argument is not read.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.MainScreen;
import app.data.AppDatabases;
import app.data.StateViewModel;

public final class BannerAdLoader implements OnInitializationCompleteListener {
    public final MainScreen manager;
    public final Context context;

    public BannerAdLoader(MainScreen mainScreen, Activity activity) {
        this.manager = mainScreen;
        this.context = activity;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainScreen screen = this.manager;
        Context context = this.context;
        screen.interstitialAd = null;
        screen.canLoadAds = true;
        // The banner is stored on the screen first, because the unit id, the size from
        // adBannerSize and the error listener are all set through that field.
        AdView adView = new AdView(context);
        screen.adViewBanner = adView;
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdView adView2 = screen.adViewBanner;
        adView2.setAdSize(screen.adBannerSize);
        AdView adView3 = screen.adViewBanner;
        adView3.setAdListener(new ErrorLogCallback());
        // Reuses the process-wide StateViewModel, or creates one and publishes it, so later
        // readers see the same instance.
        StateViewModel stateViewModel = StateViewModel.instance;
        if (stateViewModel == null) {
            stateViewModel = new StateViewModel();
        }
        StateViewModel.instance = stateViewModel;
        stateViewModel.coverState.setValue(Boolean.TRUE);
        if (!screen.canLoadAds) {
            return;
        }
        AdRequest build = new AdRequest.Builder().build();
        // Status 0 stores false and 1 stores true. Statuses 2 and 3 leave the stored setting
        // unchanged, and any other value stores false.
        int status = screen.getConsent().getConsentStatus();
        if (status != 0) {
            if (status == 1) {
                AppDatabases.getDataDatabase().setPersonalizedAds(true);
            } else if (!(status == 2 || status == 3)) {
                AppDatabases.getDataDatabase().setPersonalizedAds(false);
            }
        } else {
            AppDatabases.getDataDatabase().setPersonalizedAds(false);
        }
        AdView adView4 = screen.adViewBanner;
        adView4.loadAd(build);
        screen.loadAds(context);
    }
}
