package app.ui;

import S5.l_2;
import T5.h_2;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

/**
 * Both modes pass the value unchanged to the wrapped function. The constructor throws
 * ClassCastException if the lambda is not of that function type.
 */
public final class ConsumerAdapter implements OnSuccessListener {
    public final l_2 function;
    public final int mode;

    public ConsumerAdapter(h_2 lambda, int i) {
        this.mode = i;
        this.function = (l_2) lambda;
    }

    @Override
    public final void onSuccess(Object obj) {
        l_2 functionRef = this.function;
        switch (mode) {
            case 0:
                int i = GlavniActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(functionRef, "$tmp0");
                functionRef.a(obj);
                return;
            default:
                String str = ServisPlayer.currentStreamUrl;
                Intrinsics.checkNotNullParameter(functionRef, "$tmp0");
                functionRef.a(obj);
                return;
        }
    }
}
