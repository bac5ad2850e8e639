/*
 * Sets three flags to true on the StateViewModel singleton (loading, recording and buffering) and
 * creates the singleton when it is missing. It then refreshes the stationsRecycler adapter of the
 * GlavniActivity if stationsLayout is VISIBLE. Calls arrive through h, which builds a new instance
 * for the continuation via m and runs o on it immediately with Unit.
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

public final class FavoritesRefreshAfterRemoveCurrent extends i implements p_2 {
    public final GlavniActivity activity;

    public FavoritesRefreshAfterRemoveCurrent(GlavniActivity glavniActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = glavniActivity;
    }

    @Override // S5.p_2
    public final Object h(Object obj, Object obj2) {
        // The argument order is scope first, then continuation. m receives them in the reverse
        // order.
        return ((FavoritesRefreshAfterRemoveCurrent) m((Continuation) obj2, (CoroutineScope) obj)).o(Unit.INSTANCE);
    }

    @Override // M5.i
    public final Continuation m(Continuation continuation, Object obj) {
        // Only the activity is carried over into the new instance; the obj argument is ignored.
        return new FavoritesRefreshAfterRemoveCurrent(this.activity, continuation);
    }

    @Override // M5.i
    public final Object o(Object obj) {
        // throwOnFailure ends the step with the carried exception when the result is a failure.
        ResultKt.throwOnFailure(obj);
        // The model is looked up three times. Only the first lookup can store a new model, so the
        // loading, recording and buffering flags all land on one object.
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
        // The refresh runs last so that the list sees all three flags.
        if (this.activity.binding.stationsLayout.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter adapter = this.activity.binding.stationsRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
