package handlers;

import android.app.Activity;
import android.content.Intent;

import com.solvaro.GlavniActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Purchase-result callback of the payment (kind 4) and subscription (kind 5) screens, observed on
 * StateViewModel.artistState: a finished purchase (true) goes on to the main screen.
 */
public final class ResultHandler implements Function1 {
    public final Activity activity;
    public final int kind;

    public ResultHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (Boolean.TRUE.equals(value)) {
            activity.startActivity(new Intent(activity, GlavniActivity.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
