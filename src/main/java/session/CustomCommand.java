/*
 * A custom session command made of an action string and extras. toBundle packs both under fixed
 * keys, and SessionButton builds a media3 SessionCommand from the same two fields.
 */
package session;

import android.os.Bundle;

/** A custom session command: action and extras (media3 SessionCommand). */
public class CustomCommand {
    public final String customAction;
    public final Bundle customExtras;

    public CustomCommand(String customAction, Bundle customExtras) {
        this.customAction = customAction;
        this.customExtras = customExtras;
    }

    /**
     * Anything that unpacks this bundle must read back these exact keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("customAction", customAction);
        bundle.putBundle("customExtras", customExtras);
        return bundle;
    }
}
