/*
 * Wraps one private SharedPreferences file with typed getters and setters over short keys. Several
 * public methods are aliases that forward to the same key accessor. Every setter ends with apply,
 * so the new value is visible in memory at once and written to disk in the background, with no
 * result reported to the caller.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppPrefs {

    public final SharedPreferences prefs;
    /** The same preferences object as prefs, under the name other callers use. */
    public final SharedPreferences preferences;


    /**
     * Opens the preferences file in MODE_PRIVATE. prefs and preferences hold one instance, so a
     * write through either is visible through both.
     */
    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("net.radioexpert.radio.fm.hungary", Context.MODE_PRIVATE);
        preferences = prefs;
    }

    // The names callers use for the members below: "aat" is the free-with-ads choice
    // (setSubscriptionSkipped), "aag" the equalizer switch, "aae" the consent to personalised
    // ads and analytics, "aau" the subscription token, "aav" the thank-you flag, "aaa" the theme.
    public boolean isAdSupported() {
        // isAdSupported, isAdAllowed and isSubscribed all return the "aat" flag that
        // setSubscriptionSkipped writes. It is false until first written.
        return isFlagB();
    }

    public boolean isAdAllowed() {
        return isFlagB();
    }

    public boolean isSubscribed() {
        return isFlagB();
    }

    public void setSubscriptionSkipped(boolean skipped) {
        setFlagT(skipped);
    }

    public void setSubscriptionToken(String token) {
        setName(token);
    }

    public boolean shouldThankForPurchase() {
        return isFlagC();
    }

    public boolean equalizerEnabled() {
        return isFlagA();
    }

    public void setEqualizerEnabled(boolean enabled) {
        prefs.edit().putBoolean("aag", enabled).apply();
    }

    /**
     * Alias of equalizerEnabled, which reads the "aag" key that setEqualizerEnabled writes.
     */
    public boolean isEnabled() {
        return equalizerEnabled();
    }

    public JSONObject equalizerBands() throws JSONException {
        return getInfo();
    }

    public boolean hasConsent() {
        return prefs.getBoolean("aae", false);
    }

    public void setPersonalizedAds(boolean enabled) {
        setFlagE(enabled);
    }

    public int getThemeMode() {
        return getCount();
    }

    public int themeMode() {
        return getCount();
    }

    public void setThemeMode(int mode) {
        setCount(mode);
    }

    public boolean isFlagA() {
        return prefs.getBoolean("aag", false);
    }

    public boolean isFlagB() {
        return prefs.getBoolean("aat", false);
    }

    public boolean isFlagC() {
        return prefs.getBoolean("aav", false);
    }

    public JSONObject getInfo() throws JSONException {
        // When nothing is stored, the default is the text of an empty JSONObject, so the result is
        // {}. Stored text that is not valid JSON throws JSONException.
        return new JSONObject(prefs.getString("aai", new JSONObject().toString()));
    }

    public int getCount() {
        // The theme mode is 3 until setThemeMode or setCount stores a value.
        return prefs.getInt("aaa", 3);
    }

    public void setFlagE(boolean enabled) {
        prefs.edit().putBoolean("aae", enabled).apply();
    }

    public void setName(String name) {
        prefs.edit().putString("aau", name).apply();
    }

    public void setFlagT(boolean enabled) {
        prefs.edit().putBoolean("aat", enabled).apply();
    }

    public void setTime(long time) {
        prefs.edit().putLong("aar", time).apply();
    }

    public void setCount(int count) {
        prefs.edit().putInt("aaa", count).apply();
    }
}
