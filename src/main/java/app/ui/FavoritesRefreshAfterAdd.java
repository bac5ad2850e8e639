/*
 * Coroutine body that sets the loading, recording and buffering flags of the shared StateViewModel
 * to true. It then redraws the stationsRecycler adapter of the GlavniActivity when that list is
 * visible. h is the entry point: it makes a new instance for the continuation through m and runs o
 * on it at once with Unit, so the scope argument is only cast and never used. The model is a
 * static singleton, created here if it does not exist yet, so every flag goes to one shared
 * object.
 */
package app.ui;

import android.view.View;

import app.data.StateViewModel;
import kotlinx.coroutines.CoroutineScope;
import com.solvaro.GlavniActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.recyclerview.widget.RecyclerView;
import M5.i;
import S5.p_2;
import kotlin.ResultKt;

public final class FavoritesRefreshAfterAdd extends i implements p_2 {
    public final GlavniActivity activity;

    public FavoritesRefreshAfterAdd(GlavniActivity glavniActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = glavniActivity;
    }

    @Override // S5.p_2
    public final Object h(Object obj, Object obj2) {
        // obj is the scope and obj2 the continuation. m takes them in the opposite order, and a
        // wrong type fails with ClassCastException.
        return ((FavoritesRefreshAfterAdd) m((Continuation) obj2, (CoroutineScope) obj)).o(Unit.INSTANCE);
    }

    @Override // M5.i
    public final Continuation m(Continuation continuation, Object obj) {
        return new FavoritesRefreshAfterAdd(this.activity, continuation);
    }

    @Override // M5.i
    public final Object o(Object obj) {
        // If the resume value carries a failure, it is thrown here before any flag changes.
        ResultKt.throwOnFailure(obj);
        // Each block reads the singleton, creates it only if it is null and writes it back. After
        // the first block the field is set, so the later two blocks reuse it.
        StateViewModel[] modelHolder = {StateViewModel.instance};
        if (modelHolder[0] == null) {
            modelHolder[0] = new StateViewModel();
        }
        StateViewModel.instance = modelHolder[0];
        modelHolder[0].loadingState.f(Boolean.TRUE);
        StateViewModel[] modelHolder2 = {StateViewModel.instance};
        if (modelHolder2[0] == null) {
            modelHolder2[0] = new StateViewModel();
        }
        StateViewModel.instance = modelHolder2[0];
        modelHolder2[0].recordingState.f(Boolean.TRUE);
        StateViewModel[] modelHolder3 = {StateViewModel.instance};
        if (modelHolder3[0] == null) {
            modelHolder3[0] = new StateViewModel();
        }
        StateViewModel.instance = modelHolder3[0];
        modelHolder3[0].bufferingState.f(Boolean.TRUE);
        // The list is refreshed only after all three flags are set. A hidden list or a missing
        // adapter is left alone.
        if (this.activity.binding.stationsLayout.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter adapter = this.activity.binding.stationsRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
