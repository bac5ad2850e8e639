package app.ui.list;

import android.widget.TextView;
import recycler.ItemHolder;

/** Row holder of the country list (ChoiceListAdapter). */
public final class CountryViewHolder extends ItemHolder {
    public final TextView nameView;

    public CountryViewHolder(sn binding) {
        super(binding.root);
        this.nameView = binding.nameView;
    }
}
