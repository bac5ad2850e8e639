/*
 * Handles a click on one preset row: it passes the row position, boxed as an Integer, and the
 * preset to the adapter's Function2 listener, then sets a background resource on the clicked row.
 * Only the clicked row changes here; other rows keep their look until bindHolder runs for them
 * again, where the styleName comparison decides.
 */
package app.ui.list;

import recycler.ItemHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.data.EqualizerPreset;

public final class PresetClickListener implements View.OnClickListener
{
    public final PresetAdapter adapter;
    public final int position;
    public final PresetViewHolder holder;
    public final Function2 listener;
    public final EqualizerPreset preset;

    public PresetClickListener(PresetAdapter adapter, int position, PresetViewHolder holder, Function2 listener, EqualizerPreset preset)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.listener = listener;
        this.preset = preset;
    }

    @Override
    public final void onClick(View view)
    {
        ItemHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Function2 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        EqualizerPreset preset = this.preset;
        Intrinsics.checkNotNullParameter(preset, "$preset");
        View itemView = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The listener runs first, so if it throws, the row's background is left unchanged.
        listener.invoke(Integer.valueOf(this.position), this.preset);
        itemView.setBackgroundResource(2131099735);
    }
}
