package M1;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the favourites page: root and its list (a). */
public final class K_2 {
    public final LinearLayout root;
    public final RecyclerView a;

    public K_2(LinearLayout root, RecyclerView a) {
        this.root = root;
        this.a = a;
    }
}
