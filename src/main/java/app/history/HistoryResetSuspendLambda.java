package app.history;

import recycler.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.data.AppDatabases;

/**
 * Redraws the list and clears the "aac" setting when there is at most one item.
 */
public final class HistoryResetSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StationListFragment fragment;

    public HistoryResetSuspendLambda(StationListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope createScope = (CoroutineScope) obj;
        // A new instance runs directly. Its result is discarded and Unit is always returned.
        HistoryResetSuspendLambda continuation = (HistoryResetSuspendLambda) create((Continuation) obj2, createScope);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        StationListFragment fragment = this.fragment;
        Continuation continuationd = new HistoryResetSuspendLambda(fragment, continuation);
        return continuationd;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed result passed in is rethrown before any work.
        ResultKt.throwOnFailure(value);
        StationListFragment fragment = this.fragment;

        RecyclerView recyclerView = fragment.recyclerView;
        ListAdapter adapter = (ListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Runs for an empty list as well as for one item.
        if (fragment.items.size() <= 1) {
            AppDatabases.getDataDatabase().prefs.edit().putLong("aac", 0L).apply();
        }
        return Unit.INSTANCE;
    }
}
