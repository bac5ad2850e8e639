package app.history;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FavoritesSaveTask;
import app.ui.list.StationListAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.solvaro.GlavniActivity;
import com.solvaro.R;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reorders favourites by drag (onMove) and removes one by swipe (onSwiped); both set persistOrder.
 * Restores a dragged row's look when the gesture ends. Only when persistOrder is set does it also
 * refresh the adapter and save the current item order.
 */
public final class StationSwipeCallback extends ItemTouchHelper.Callback {
    public int dragDirs;
    public int swipeDirs;
    public boolean persistOrder;
    public StationListAdapter adapter;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(this.dragDirs, this.swipeDirs);
    }

    /** A drag swaps the two rows; the new order is saved when the gesture ends. */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Collections.swap(this.adapter.items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        this.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        this.persistOrder = true;
        return true;
    }

    /** A swipe takes the row out of the favourites; the shorter list is saved when the gesture ends. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        this.adapter.items.remove(position);
        this.adapter.notifyItemRemoved(position);
        this.persistOrder = true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // The elevation stored under this tag is put back. The tag is then cleared so the next
        // drag records a fresh value.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, ((Number) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setBackgroundColor(0);
        // Without persistOrder the view is only reset. Otherwise the adapter is refreshed and its
        // items list goes to FavoritesSaveTask.
        if (!this.persistOrder) {
            return;
        }
        StationListAdapter stationListAdapter = this.adapter;
        stationListAdapter.notifyDataSetChanged();
        ArrayList items = stationListAdapter.items;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesSaveTask(items, null));
    }
}
