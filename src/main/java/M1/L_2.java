package M1;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter with notifyDataSetChanged under the short name d(). */
public abstract class L_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final void d() {
        notifyDataSetChanged();
    }
}
