/*
 * A coroutine step for HistoryFragment that redraws its list and scrolls back to the first row. h
 * builds a fresh instance through m, runs o with Unit, and returns Unit whatever o returns. o
 * throws any failure passed in, notifies the adapter if one is set, then scrolls to position 0; a
 * missing recyclerView throws at either read.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollRecyclerContinuation extends M5.i implements S5.p_2 {
    public final HistoryFragment fragment;

    public ScrollRecyclerContinuation(HistoryFragment historyFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ScrollRecyclerContinuation scrollRecyclerContinuation = (ScrollRecyclerContinuation) m((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        scrollRecyclerContinuation.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ScrollRecyclerContinuation(this.fragment, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        HistoryFragment historyFragment = this.fragment;
        RecyclerView recyclerView = historyFragment.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Skipped when there is no adapter; the scroll below still runs.
            adapter.notifyDataSetChanged();
        }
        RecyclerView recyclerView2 = historyFragment.recyclerView;
        if (recyclerView2 != null) {
            // Position 0 is the first item of the list.
            recyclerView2.scrollToPosition(0);
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
