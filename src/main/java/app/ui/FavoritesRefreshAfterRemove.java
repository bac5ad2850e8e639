/*
 * Runs as a coroutine step that switches three flags to true on the StateViewModel singleton:
 * loading, recording and buffering. It then asks the stationsRecycler adapter of the
 * GlavniActivity to redraw. m copies the activity into a new instance tied to the given
 * continuation, and h runs that copy's o directly with Unit, so no state carries over between
 * calls. The singleton is made lazily if it is absent.
 */
package app.ui;

import android.view.View;

import app.data.StateViewModel;
import com.solvaro.GlavniActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.recyclerview.widget.RecyclerView;
import M5.i;
import S5.p_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class FavoritesRefreshAfterRemove extends i implements p_2 {
    public final GlavniActivity activity;

    public FavoritesRefreshAfterRemove(GlavniActivity glavniActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = glavniActivity;
    }

    @Override // S5.p_2
    public final Object h(Object obj, Object obj2) {
        // obj2 is cast to Continuation and obj to CoroutineScope, so callers must pass the scope
        // first. If the order is swapped, the call fails with ClassCastException.
        return ((FavoritesRefreshAfterRemove) m((Continuation) obj2, (CoroutineScope) obj)).o(Unit.INSTANCE);
    }

    @Override // M5.i
    public final Continuation m(Continuation continuation, Object obj) {
        return new FavoritesRefreshAfterRemove(this.activity, continuation);
    }

    @Override // M5.i
    public final Object o(Object obj) {
        // A failed resume value is rethrown here, so nothing is updated in that case.
        ResultKt.throwOnFailure(obj);
        // The null check repeats before every flag, yet only the first check can create a model.
        // All three writes therefore reach the same instance.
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
        // The adapter refresh happens only after the flags are set. It is skipped when the list is
        // not VISIBLE or has no adapter.
        if (this.activity.binding.stationsLayout.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter adapter = this.activity.binding.stationsRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
