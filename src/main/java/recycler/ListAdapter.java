package recycler;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter base of the app's list adapters, with bind/create under the names they override. */
public abstract class ListAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract ItemHolder createHolder(RecyclerView parent, int viewType);

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder((RecyclerView) parent, viewType);
    }
}
