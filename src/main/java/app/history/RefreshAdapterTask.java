/*
 * A coroutine body that makes a GenreListFragment's adapter rebind every row. invoke builds a new
 * instance through create and returns invokeSuspend's value directly. That value is Unit when an
 * adapter was notified and null when the list has no adapter. No step suspends.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshAdapterTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its recyclerView must already be set, or invokeSuspend throws
     * UninitializedPropertyAccessException.
     */
    public final GenreListFragment fragment;

    public RefreshAdapterTask(GenreListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshAdapterTask) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshAdapterTask(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before touching the view.
        ResultKt.throwOnFailure(result);
        RecyclerView recyclerView = fragment.recyclerView;
        Unit unit = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
