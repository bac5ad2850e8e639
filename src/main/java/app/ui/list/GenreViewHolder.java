package app.ui.list;

import android.widget.TextView;
import recycler.ItemHolder;

/** Row holder of the genre list (ChoiceListAdapter). */
public final class GenreViewHolder extends ItemHolder {
    public final TextView nameView;

    public GenreViewHolder(sn binding) {
        super(binding.root);
        this.nameView = binding.nameView;
    }
}
