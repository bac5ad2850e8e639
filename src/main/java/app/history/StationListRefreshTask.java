/*
 * A coroutine body that refreshes the fragment's list adapter and may reset a stored preference.
 * invoke builds a fresh task bound to the given continuation, runs invokeSuspend directly and
 * returns Unit. There are no suspension points, so the whole body completes in one call on the
 * calling thread.
 */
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

public final class StationListRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StationListFragment fragment;

    public StationListRefreshTask(StationListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create takes the continuation first and the scope second. The scope itself is not kept.
        StationListRefreshTask task = (StationListRefreshTask) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StationListRefreshTask(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // If the incoming result holds a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(value);
        StationListFragment fragment = this.fragment;

        RecyclerView recyclerView = fragment.recyclerView;
        ListAdapter adapter = (ListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Applies when items is empty or holds one element. In that case 0 is stored under "aac"
        // in the data database's prefs.
        if (fragment.items.size() <= 1) {
            AppDatabases.getDataDatabase().prefs.edit().putLong("aac", 0L).apply();
        }
        return Unit.INSTANCE;
    }
}
