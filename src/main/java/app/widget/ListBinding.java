package app.widget;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of a tab page: a LinearLayout root holding one RecyclerView. */
public final class ListBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ListBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
