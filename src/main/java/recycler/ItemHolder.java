package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder base of the app's row holders. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
