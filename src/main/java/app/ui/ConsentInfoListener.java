/*
 * Drives the consent step of startup. A successful consent information update loads the form, with
 * this object as both load listeners. An update failure is routed into the form-failure path,
 * which calls continueStartup. When the form loads, it is kept on MainScreen and the consent
 * status picks one of four routes: continue at once, show the form, or rebuild an ad tracking
 * level from the stored IABTCF_ strings. The fourth route, any other status, does nothing.
 * Timestamps under "aap" and "aaq" in the data database prefs carry state between launches, and
 * the personalized-ads flag is written there.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solvaro.SubscriptionActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ads.MainScreen;
import app.data.AdTrackingLevel;
import app.data.AppDatabases;
import app.data.AppPrefs;

/**
 * Handles loading of the consent form. On load failure startup always continues. On success the
 * action depends on the consent status.
 * It is also the consent information update's listener, and loads the form once the update succeeds.
 */
public final class ConsentInfoListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MainScreen manager;
    public final Activity context;

    public ConsentInfoListener(MainScreen manager, Activity context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // This object also receives the form load result, so a successful update always ends in
        // one of the two form callbacks below.
        UserMessagingPlatform.loadConsentForm(this.context, this, this);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // An update failure is handled exactly like a form load failure, so startup still goes on.
        onConsentFormLoadFailure(formError);
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        MainScreen screen = this.manager;
        Activity context = this.context;
        screen.continueStartup(context);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainScreen screen = this.manager;
        Activity context = this.context;
        // The loaded form is kept on the screen even on the routes that do not show it here.
        screen.consentForm = consentForm;
        int status = screen.getConsent().getConsentStatus();
        // Status 0 or 1 continues startup at once. Status 2 stamps "aap" and shows the form.
        // Status 3 derives the tracking level. Any other value does nothing, so startup is not
        // continued from this method.
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        // Consent older than 365 days is reset (31536000000 ms = 365 × 86400000
                        // ms). If "aap" was never stored it reads 0, so the sum is far below the
                        // current time and reset runs. The rest of this branch still runs after
                        // the reset.
                        if (AppDatabases.getDataDatabase().prefs.getLong("aap", 0L) + 31536000000L < System.currentTimeMillis()) {
                            screen.getConsent().reset();
                        }
                        Context applicationContext = context.getApplicationContext();
                        // The IABTCF_ values are read from the app's default preferences file,
                        // named after the package with the "_preferences" suffix, opened in
                        // private mode.
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", 0);
                        String string = sharedPreferences.getString("IABTCF_PurposeConsents", "0000000000");
                        // A stored null gets the same default as a missing key, so the charAt
                        // calls below never see null.
                        if (string == null) {
                            string = "0000000000";
                        }
                        String string2 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "0000000000");
                        String str = string2 == null ? "0000000000" : string2;
                        String string3 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
                        String str2 = string3 == null ? "" : string3;
                        String string4 = sharedPreferences.getString("IABTCF_VendorConsents", "0");
                        if (string4 == null) {
                            string4 = "0";
                        }
                        AdTrackingLevel adTrackingLevel = AdTrackingLevel.NONE;
                        if (!string.equals("0") && string.length() >= 10) {
                            // Under the TCF layout, character n-1 stands for purpose n. Consent to
                            // purposes 1, 3 and 4 gives ALL, purpose 1 alone gives
                            // NONPERSONALIZED, and anything else gives LIMITED. For example,
                            // "1011000000" gives ALL and "1000000000" gives NONPERSONALIZED.
                            AdTrackingLevel purposeLevel = string.charAt(0) == '1' && string.charAt(2) == '1' && string.charAt(3) == '1'
                                    ? AdTrackingLevel.ALL : string.charAt(0) == '1' ? AdTrackingLevel.NONPERSONALIZED : AdTrackingLevel.LIMITED;
                            // purposeLevel only replaces NONE when purposes 2, 7, 9 and 10 each
                            // have either consent or legitimate interest, and the vendor check
                            // below also passes.
                            if ((string.charAt(1) == '1' || str.charAt(1) == '1')
                                    && (string.charAt(6) == '1' || str.charAt(6) == '1')
                                    && (string.charAt(8) == '1' || str.charAt(8) == '1')
                                    && (string.charAt(9) == '1' || str.charAt(9) == '1')) {
                                // vendor 755 needs both consent and legitimate interest
                                boolean vendorConsent = string4.length() >= 755 && string4.charAt(754) == '1';
                                // Index 754 is vendor 755 because positions are 1-based. A vendor
                                // string shorter than 755 characters counts as not granted.
                                boolean vendorLegitimateInterest = str2.length() >= 755 && str2.charAt(754) == '1';
                                if (vendorConsent && vendorLegitimateInterest) {
                                    adTrackingLevel = purposeLevel;
                                }
                            }
                        }
                        // Only ALL turns personalized ads on. NONPERSONALIZED, LIMITED and NONE
                        // all turn them off.
                        if (adTrackingLevel == AdTrackingLevel.ALL) {
                            AppDatabases.getDataDatabase().setPersonalizedAds(true);
                        } else {
                            AppDatabases.getDataDatabase().setPersonalizedAds(false);
                            // "aaq" records the first time consent fell short of ALL. It is
                            // written only while it still reads 0 or less, so later launches keep
                            // the original time.
                            if (AppDatabases.getDataDatabase().prefs.getLong("aaq", 0L) <= 0L) {
                                AppPrefs dataDatabase = AppDatabases.getDataDatabase();
                                long currentTimeMillis = System.currentTimeMillis();
                                dataDatabase.prefs.edit().putLong("aaq", currentTimeMillis).apply();
                            }
                            // One day (86400000 ms) after that first time, consent is reset and
                            // SubscriptionActivity is started, and startup continues either way.
                            // For example, "aaq" = 1000 and now = 86401001 passes, because
                            // 86401000 < 86401001.
                            if (AppDatabases.getDataDatabase().prefs.getLong("aaq", 0L) + 86400000L < System.currentTimeMillis()) {
                                screen.getConsent().reset();
                                context.startActivity(new Intent(context, SubscriptionActivity.class), null);
                            }
                        }
                        screen.continueStartup(context);
                    }
                } else {
                    AppPrefs dataDatabase = AppDatabases.getDataDatabase();
                    long currentTimeMillis = System.currentTimeMillis();
                    dataDatabase.prefs.edit().putLong("aap", currentTimeMillis).apply();
                    // ScreenAdLoadAction is passed as the listener for when the form is dismissed.
                    // This route does not call continueStartup itself.
                    consentForm.show(context, new ScreenAdLoadAction(screen, context));
                }
            } else {
                screen.continueStartup(context);
            }
        } else {
            screen.continueStartup(context);
        }
    }
}
