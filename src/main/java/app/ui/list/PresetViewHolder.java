/*
 * Wraps one preset row for PresetAdapter, keeping the adapter and the binding; a layout field of
 * the binding, cast to ConstraintLayout, becomes the holder's item view.
 */
package app.ui.list;

import recycler.ItemHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.on;

public final class PresetViewHolder extends ItemHolder
{
    public final PresetAdapter adapter;
    public final on binding;

    public PresetViewHolder(PresetAdapter adapter, on binding)
    {
        super((ConstraintLayout) binding.C);
        this.adapter = adapter;
        this.binding = binding;
    }
}
