/*
 * Refreshes the station list's adapter, makes the list panel visible and hides the view pager, run
 * as a coroutine body. invoke creates a fresh task for the same activity and runs it straight
 * away. Each step re-reads the activity binding and throws Kotlin's uninitialized-property
 * exception if it is null.
 */
package app.ui;

import android.view.View;

import com.solvaro.GlavniActivity;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import databinding.ActivityBinding;
import kotlin.jvm.functions.Function2;
import recycler.ListAdapter;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShowListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlavniActivity activity;

    public ShowListTask(GlavniActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowListTask task = (ShowListTask) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        // The scope argument is not kept; the activity alone is carried to the new task.
        return new ShowListTask(this.activity, obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This reads stationListView, not the recycler view that ListResetTask uses. A missing
        // adapter only skips the refresh.
        ListAdapter adapter = (ListAdapter) binding.stationListView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The refresh comes before the panel is shown, so the panel first appears with current
        // data.
        ActivityBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The hidden pager keeps its layout space, unlike GONE.
        binding2.listPanel.setVisibility(View.VISIBLE);
        ActivityBinding binding3 = this.activity.binding;
        // Returns Unit once the pager is hidden; the throw below is reached only when the binding
        // is null.
        if (binding3 != null) {
            binding3.viewPager.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
