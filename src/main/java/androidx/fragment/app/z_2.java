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
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new app.ui.ReviewRequester(activity).request((kotlin.coroutines.Continuation) continuation));
    }
}
