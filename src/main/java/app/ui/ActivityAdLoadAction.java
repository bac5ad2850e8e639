/*
 * Wraps a GlavniActivity in an Action so that running it asks that activity's consentHelper to
 * load an ad, passing the same activity as the argument.
 */
package app.ui;

import app.util.Action;
import com.solvaro.GlavniActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdLoadAction implements Action {
    public final GlavniActivity activity;

    public ActivityAdLoadAction(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }

    @Override // app.util.Action
    public final void run() {
        GlavniActivity glavniActivity = this.activity;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        glavniActivity.consentHelper.loadAd(glavniActivity);
    }
}
