package M1;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** ItemTouchHelper.Callback with clearView under the name a; field a is the cached scroll speed. */
public abstract class x_2 extends ItemTouchHelper.Callback {
    public int a = -1;

    public abstract void a(RecyclerView recyclerView, o0_2 viewHolder);

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        a(recyclerView, new o0_2(viewHolder));
    }
}
