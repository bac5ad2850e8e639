package ui;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the recent page (layout fragment_history). */
public final class FragmentHistoryBinding {
    public final LinearLayout root;
    public final RecyclerView rvIstorija;

    public FragmentHistoryBinding(LinearLayout root, RecyclerView rvIstorija) {
        this.root = root;
        this.rvIstorija = rvIstorija;
    }
}
