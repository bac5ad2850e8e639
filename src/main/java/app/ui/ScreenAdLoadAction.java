/*
 * Action that asks a MainScreen to load an ad using the activity captured at construction, which
 * lets the load run later, whenever run is called.
 */
package app.ui;

import android.app.Activity;

import ads.MainScreen;
import app.util.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenAdLoadAction implements Action {
    public final Activity context;
    public final MainScreen owner;

    public ScreenAdLoadAction(MainScreen mainScreen, Activity activity) {
        this.owner = mainScreen;
        this.context = activity;
    }

    @Override
    public final void run() {
        MainScreen mainScreen = this.owner;
        // Both captured references are checked for null when run is called, not at construction.
        Intrinsics.checkNotNullParameter(mainScreen, "this$0");
        Activity activity = this.context;
        Intrinsics.checkNotNullParameter(activity, "$context");
        mainScreen.loadAd(activity);
    }
}
