package M1;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView.ViewHolder as the item-touch callback sees it: a = its itemView. */
public final class o0_2 {
    public final RecyclerView.ViewHolder holder;
    public final View a;

    public o0_2(RecyclerView.ViewHolder holder) {
        this.holder = holder;
        this.a = holder.itemView;
    }
}
