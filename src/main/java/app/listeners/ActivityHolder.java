package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.callbacks.CallbackHub;

/**
 * A listener holding its target (the main screen) and a kind. Kind 24 is the main menu's click
 * listener: the per-item actions stand in CallbackHub.f, which reads the popup's listener.
 */
public final class ActivityHolder extends app.lambdas.ActivityHolder implements PopupMenu.OnMenuItemClickListener {
    public ActivityHolder(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return new CallbackHub(new l2.g_2(this), kind).f(null, item);
    }
}
