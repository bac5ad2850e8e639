/*
 * Checks the main screen's ad and consent flow under Robolectric: consent status and form from the
 * consent update, banner and interstitial loading, how station changes gate the interstitial, how
 * a premium value shuts every ad path, and how the TCF strings in the default preferences become a
 * tracking level. Each test starts from setUp, which copies the translation database, resets
 * shared statics and empties both preference files, so tests do not depend on order. Most tests
 * build GlavniActivity through mainScreen(). The consent-string tests instead run
 * ConsentInfoListener on a bare Activity through obtained(), which writes the prefs and the update
 * status before the request.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.S9;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.solvaro.GlavniActivity;
import com.solvaro.SubscriptionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.MainScreen;
import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.data.StateViewModel;
import fullscreen.FullScreenAd;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Consent at the main screen's start, the banner, the interstitial rule and the premium gate. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private static final long PREMIUM = 1735685997971L;
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000; the day and year boundaries below are built
     * from it.
     */
    private static final long DAY = 86_400_000L;
    private Application app;
    private SharedPreferences prefs;
    private ConsentInformation consent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File db = app.getDatabasePath("translate.db");
        db.getParentFile().mkdirs();
        // Copies the bundled translate.db over the app's database path, replacing any earlier
        // copy, so the Hungarian texts can be looked up.
        try (InputStream in = app.getAssets().open("translate.db"); FileOutputStream out = new FileOutputStream(db)) {
            in.transferTo(out);
        }
        common.Globals.language = "hu";
        // These statics outlive a single test, so each is reset here: the station-change counter,
        // the translation init flag and the shared view model.
        common.Globals.adCounter = 0;
        common.ResultUtils.initialized = false;
        StateViewModel.instance = null;
        prefs = AppDatabases.getDataDatabase().prefs;
        // The free version with ads was chosen on the subscription wall.
        prefs.edit().clear().putBoolean("aat", true).commit();
        // The default preferences file holds the IABTCF_ strings; clearing it removes consent
        // strings left behind by another test.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().clear().commit();
        consent = UserMessagingPlatform.getConsentInformation(app);
        // reset() returns the consent status to its start so consent obtained in one test does not
        // carry into the next.
        consent.reset();
        // The status the next consent update reports. The first test reads 1 back as the consent
        // status, and other tests set 2 or 3 to reach the form or the obtained branch.
        ConsentInformation.updateStatus = 1;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted consent callbacks, ad loads and
        // coroutine steps finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GlavniActivity mainScreen() {
        GlavniActivity activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();
        idle();
        return activity;
    }

    private void stationChange(GlavniActivity activity) {
        // As RecentStationsSaver runs it after each station choice.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new InterstitialAdTask(activity, null));
        // launch only dispatches the coroutine to the main looper; idling runs it before the
        // caller checks prefs or the ad field.
        idle();
    }

    /**
     * The banner counts as shown only if ads may load, the banner view exists and its parent is
     * the layout's container, not merely if it was created.
     */
    private static void assertBannerShown(GlavniActivity activity) {
        MainScreen screen = activity.getConsentHelper();
        assertTrue(screen.canLoadAds);
        assertNotNull(screen.adViewBanner);
        assertSame(activity.binding.adViewContainer, screen.adViewBanner.getParent());
    }

    @Test
    public void consentNotRequiredStartsAdsWithBannerInContainer() {
        GlavniActivity activity = mainScreen();
        assertEquals(1, consent.getConsentStatus());
        assertBannerShown(activity);
        assertNotNull(activity.getConsentHelper().interstitialAd);
    }

    @Test
    public void consentRequiredShowsFormAndItsDismissalLoadsAds() {
        ConsentInformation.updateStatus = 2;
        GlavniActivity activity = mainScreen();
        assertNotNull(activity.getConsentHelper().consentForm);
        // "aap" gets a time stamp when the form is shown; obtained() writes the same key as the
        // time consent was shown.
        assertTrue(prefs.getLong("aap", 0L) > 0L);
        // The stand-in's form records consent when it is shown and then dismisses.
        assertEquals(3, consent.getConsentStatus());
        assertBannerShown(activity);
    }

    @Test
    public void interstitialShowsOnThirdStationChange() {
        GlavniActivity activity = mainScreen();
        FullScreenAd ad = activity.getConsentHelper().interstitialAd;
        stationChange(activity);
        stationChange(activity);
        // After two changes "aab" is still 0 and the same interstitial object is held, so nothing
        // has been shown yet.
        assertEquals(0L, prefs.getLong("aab", 0L));
        assertSame(ad, activity.getConsentHelper().interstitialAd);
        stationChange(activity);
        assertTrue(prefs.getLong("aab", 0L) > 0L);
        // Showing the ad resets the change counter to 0, so the count starts again.
        assertEquals(0, common.Globals.adCounter);
        // Shown and dismissed: the manager drops it.
        assertNull(activity.getConsentHelper().interstitialAd);
    }

    @Test
    public void interstitialWaitsForItsIntervalAndThenShowsOnTheNextChange() {
        GlavniActivity activity = mainScreen();
        // The last showing is placed ten minutes back (10 × 60 000 ms), so the three changes that
        // follow keep the ad instead of showing it.
        prefs.edit().putLong("aab", System.currentTimeMillis() - 10 * 60_000L).commit();
        stationChange(activity);
        stationChange(activity);
        stationChange(activity);
        assertNotNull(activity.getConsentHelper().interstitialAd);
        // With "aao" set to 5, the fourth change shows the held ad and the manager drops it.
        prefs.edit().putInt("aao", 5).commit();
        stationChange(activity);
        assertNull(activity.getConsentHelper().interstitialAd);
    }

    @Test
    public void premiumClosesEveryAdPath() {
        prefs.edit().putLong("aar", PREMIUM).commit();
        GlavniActivity activity = mainScreen();
        MainScreen screen = activity.getConsentHelper();
        // For premium the consent step is never reached: consentInformation is never assigned.
        assertNull(screen.consentInformation);
        assertFalse(screen.canLoadAds);
        assertEquals(0, activity.binding.adViewContainer.getChildCount());
        assertEquals(View.GONE, activity.binding.adSection.getVisibility());
        // The field is filled so that only the premium check can hold back the three changes.
        // "aab" staying 0 and the field staying set show that nothing was shown.
        screen.interstitialAd = new S9();
        stationChange(activity);
        stationChange(activity);
        stationChange(activity);
        assertEquals(0L, prefs.getLong("aab", 0L));
        assertNotNull(screen.interstitialAd);
    }

    @Test
    public void shareAndSearchAreLoggedAsEvents() {
        GlavniActivity activity = mainScreen();
        FirebaseAnalytics analytics = AppDatabases.getAnalytics();
        // Collection is switched on and the event list emptied, so indexes 0 and 1 are the share
        // and search events from this test.
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.events.clear();
        // The share event carries this id as the string "7" under item_id.
        AnalyticsTracker.stationId = 7;
        activity.binding.shareButton.performClick();
        // Passing true submits the query, which is what the search event is logged for.
        activity.binding.searchView.setQuery("rock", true);
        assertEquals("share", analytics.events.get(0).first);
        assertEquals("7", analytics.events.get(0).second.getString("item_id"));
        assertEquals("search", analytics.events.get(1).first);
        assertEquals("rock", analytics.events.get(1).second.getString("search_term"));
    }

    /** Runs the consent chain at status OBTAINED with these TCF strings; returns the activity. */
    private Activity obtained(String purposes, String vendor, long consentShown, long belowAllSince) {
        prefs.edit().putLong("aap", consentShown).putLong("aaq", belowAllSince).commit();
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendor)
                .putString("IABTCF_VendorLegitimateInterests", vendor).commit();
        ConsentInformation.updateStatus = 3;
        // A plain Activity is built. The listener gets it along with a fresh MainScreen whose
        // consentInformation is set by hand, because mainScreen() is not used here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainScreen screen = new MainScreen();
        screen.consentInformation = consent;
        // The same listener is passed as both the success and the failure callback of the update
        // request.
        ConsentInfoListener listener = new ConsentInfoListener(screen, activity);
        consent.requestConsentInfoUpdate(activity, new k5.d_2(2), listener, listener);
        idle();
        return activity;
    }

    private static String google(char c) {
        // In the IAB TCF vendor strings, character n stands for vendor n, so 754 zeros followed by
        // c set only vendor 755, to c.
        return "0".repeat(754) + c;
    }

    @Test
    public void tcfStringsGiveTrackingLevel() {
        long now = System.currentTimeMillis();
        // All ten purposes and vendor 755 are granted, consent was shown now and it was never
        // below full: consent is kept and "aaq" stays 0.
        obtained("1111111111", google('1'), now, 0L);
        assertTrue(AppDatabases.getDataDatabase().hasConsent());
        assertEquals(0L, prefs.getLong("aaq", 0L));

        // Purpose 1 without 3 and 4 is below ALL: no personalised ads, and the time is stamped.
        consent.reset();
        // Characters 1, 2, 7, 9 and 10 are 1, so purposes 3 and 4 are missing.
        obtained("1100001011", google('1'), now, 0L);
        assertFalse(AppDatabases.getDataDatabase().hasConsent());
        assertTrue(prefs.getLong("aaq", 0L) > 0L);

        // Every purpose, but Google (vendor 755) without consent: NONE.
        consent.reset();
        obtained("1111111111", google('0'), now, 0L);
        assertFalse(AppDatabases.getDataDatabase().hasConsent());
    }

    @Test
    public void belowFullConsentForADaySendsToSubscriptionWall() {
        long now = System.currentTimeMillis();
        // Below full consent for 23 hours (a day less 3 600 000 ms): no activity starts and status
        // 3 stays.
        Activity activity = obtained("1100001011", google('1'), now, now - DAY + 3_600_000L);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, consent.getConsentStatus());

        // Below full consent for a day and a minute: SubscriptionActivity is started and the
        // consent status drops to 0.
        activity = obtained("1100001011", google('1'), now, now - DAY - 60_000L);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, consent.getConsentStatus());
    }

    @Test
    public void consentOlderThanAYearIsReset() {
        long now = System.currentTimeMillis();
        // Consent shown 364 days ago is kept, while consent shown 366 days ago is reset to status
        // 0, so the limit lies between the two.
        obtained("1111111111", google('1'), now - 364 * DAY, 0L);
        assertEquals(3, consent.getConsentStatus());

        obtained("1111111111", google('1'), now - 366 * DAY, 0L);
        assertEquals(0, consent.getConsentStatus());
    }
}
