/*
 * A coroutine step that makes the favourites list's adapter redraw all rows after loadFavorites
 * has refilled them. h makes a fresh instance through m and runs o with Unit; o throws any failure
 * passed in, then calls notifyDataSetChanged. o returns Unit when an adapter is set and null when
 * there is none, and it throws if the fragment's recyclerView was never assigned.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadAdapterContinuation extends M5.i implements S5.p_2 {
    public final FavoritesFragment fragment;

    public ReloadAdapterContinuation(FavoritesFragment favoritesFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ReloadAdapterContinuation) m((kotlin.coroutines.Continuation) continuation, coroutineScope)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ReloadAdapterContinuation(this.fragment, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        RecyclerView recyclerView = this.fragment.recyclerView;
        kotlin.Unit result = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // A full refresh, because the whole list was cleared and refilled in place.
            adapter.notifyDataSetChanged();
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
