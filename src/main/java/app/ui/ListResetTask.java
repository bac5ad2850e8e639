/*
 * Refreshes the adapter of the activity's recycler view and scrolls the list back to its first
 * position, run as a coroutine body. invoke creates a fresh task holding the same activity and
 * runs it at once. The binding must already be set, or Kotlin's uninitialized-property exception
 * is thrown.
 */
package app.ui;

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

public final class ListResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlavniActivity activity;

    public ListResetTask(GlavniActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListResetTask task = (ListResetTask) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        // The scope argument is dropped; the new task only needs the activity.
        return new ListResetTask(this.activity, obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A missing adapter skips the refresh, but the scroll still runs.
        ListAdapter adapter = (ListAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The binding is read again rather than reused, so this access repeats the initialization
        // check.
        ActivityBinding binding2 = this.activity.binding;
        if (binding2 != null) {
            binding2.recyclerView.scrollToPosition(0);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
