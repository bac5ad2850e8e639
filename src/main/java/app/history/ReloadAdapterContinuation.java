package app.history;

import M1.L_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coroutine body that refreshes the favorites list adapter.
 */
public final class ReloadAdapterContinuation extends M5.i implements S5.p_2 {
    public final FavoritesFragment fragment;

    public ReloadAdapterContinuation(FavoritesFragment favoritesFragment, K5.d_2 continuation) {
        super(2, continuation);
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        b6.w_2 coroutineScope = (b6.w_2) obj;
        return ((ReloadAdapterContinuation) m((K5.d_2) continuation, coroutineScope)).o(H5.i.a);
    }

    @Override
    public final K5.d_2 m(K5.d_2 continuation, Object obj) {
        return new ReloadAdapterContinuation(this.fragment, continuation);
    }

    @Override
    public final Object o(Object obj) {
        q3.e_2.G(obj);
        RecyclerView recyclerView = this.fragment.recyclerView;
        H5.i result = null;
        // An unset recyclerView ends in a throw instead of a skipped refresh.
        if (recyclerView == null) {
            T5.g_2.i("recyclerView");
            throw null;
        }
        L_2 adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.d();
            result = H5.i.a;
        }
        // Null when the list has no adapter, otherwise the unit value.
        return result;
    }
}
