/*
 * Lists equalizer presets and highlights the one whose name matches styleName. The list starts
 * empty and the style starts as "Normal"; both fields are public and not final, so they can be
 * replaced from outside. createHolder inflates a row and wraps it in a PresetViewHolder tied to
 * this adapter. bindHolder sets the name, enables or disables the row from a database flag, sets
 * or clears the highlight and attaches a PresetClickListener that reports the position and preset
 * to the Function2 listener.
 */
package app.ui.list;

import recycler.ListAdapter;
import recycler.ItemHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import views.PlaybackControl;

import kotlin.text.StringsKt;

import handlers.PresetSelectionHandler;

import app.data.AppDatabases;
import app.data.EqualizerPreset;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.on;

import java.util.ArrayList;

public final class PresetAdapter extends ListAdapter
{
    public final Function2 listener;
    public String styleName;
    public ArrayList items;

    public PresetAdapter(PresetSelectionHandler listener)
    {
        items = new ArrayList(0);
        // bindHolder compares this to each preset name case-sensitively; two nulls also count as a
        // match.
        styleName = "Normal";
        this.listener = listener;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void bindHolder(ItemHolder holder, int position)
    {
        PresetViewHolder viewHolder = (PresetViewHolder) holder;
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        EqualizerPreset preset = (EqualizerPreset) item;
        Intrinsics.checkNotNullParameter(listener, "listener");
        on binding = viewHolder.binding;
        ((TextView) binding.D).setText(preset.name);
        // The same flag is read for the name text and for the whole row, so the two are enabled or
        // disabled together.
        boolean textEnabled = AppDatabases.getDataDatabase().isEnabled();
        ((TextView) binding.D).setEnabled(textEnabled);
        boolean itemEnabled = AppDatabases.getDataDatabase().isEnabled();
        View view = viewHolder.itemView;
        view.setEnabled(itemEnabled);
        if (StringsKt.equals(preset.name, viewHolder.adapter.styleName, false))
        {
            view.setBackgroundResource(2131099735);
        } 
        else 
        {
            // Needed because rows are recycled: without the transparent reset, a reused row would
            // keep the highlight of a preset it showed before.
            view.setBackgroundColor(0);
        }
        view.setOnClickListener(new PresetClickListener(viewHolder.adapter, position, viewHolder, listener, preset));
    }

    @Override
    public final ItemHolder createHolder(RecyclerView parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = LayoutInflater.from(parent.getContext()).inflate(2131492923, parent, false);
        TextView textView = (TextView)PlaybackControl.findChild(inflated, 2131296939);
        // A layout without the name view fails here with the resource name of the missing ID, not
        // with a null dereference later.
        if(textView == null)
        {
        	StringBuilder stringBuilder = new StringBuilder();
        	int id = 2131296939;
        	throw new NullPointerException(stringBuilder.append("Missing required view with ID: ").append(inflated.getResources().getResourceName(id)).toString());        	
        }
        return new PresetViewHolder(this, new on((ConstraintLayout) inflated, 24, textView));
    }
}
