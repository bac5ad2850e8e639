package ui;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the favourites page: root and its list. */
public final class FragmentFavoritesBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public FragmentFavoritesBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
