package app.history;

import M1.L_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coroutine body for HistoryFragment. It refreshes the adapter and then scrolls to the first item.
 */
public final class ScrollRecyclerContinuation extends M5.i implements S5.p_2 {
    public final HistoryFragment fragment;

    public ScrollRecyclerContinuation(HistoryFragment historyFragment, K5.d_2 continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        b6.w_2 coroutineScope = (b6.w_2) obj;
        ScrollRecyclerContinuation scrollRecyclerContinuation = (ScrollRecyclerContinuation) m((K5.d_2) continuation, coroutineScope);
        H5.i unit = H5.i.a;
        // o runs at once, and unit is returned whatever o produces.
        scrollRecyclerContinuation.o(unit);
        return unit;
    }

    @Override
    public final K5.d_2 m(K5.d_2 continuation, Object obj) {
        return new ScrollRecyclerContinuation(this.fragment, continuation);
    }

    @Override
    public final Object o(Object obj) {
        q3.e_2.G(obj);
        HistoryFragment historyFragment = this.fragment;
        RecyclerView recyclerView = historyFragment.recyclerView;
        if (recyclerView == null) {
            T5.g_2.i("recyclerView");
            throw null;
        }
        L_2 adapter = recyclerView.getAdapter();
        // Without an adapter, the refresh is skipped but the scroll still runs. An unset
        // recyclerView throws in either step.
        if (adapter != null) {
            adapter.d();
        }
        RecyclerView recyclerView2 = historyFragment.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.l0(0);
            return H5.i.a;
        }
        T5.g_2.i("recyclerView");
        throw null;
    }
}
