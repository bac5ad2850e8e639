package androidx.fragment.app;

import com.google.gson.internal.l_2;

/** Merged class: Gson collection object constructors (ComponentHolder). */
public class z_2 implements l_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    /** Kind 16 (GlavniActivity.onCreate): asks for an in-app review of the app (ReviewRequester). */
    public final void n(com.solvaro.GlavniActivity activity) {
        b6.y_2.l(b6.y_2.a(kotlinx.coroutines.Dispatchers.getMain()), (scope, continuation) -> new app.ui.ReviewRequester(activity).request((kotlin.coroutines.Continuation) continuation));
    }
}
