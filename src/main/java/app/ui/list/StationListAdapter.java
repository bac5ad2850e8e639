/*
 * Shows stations in a recycler list and forwards clicks to two listeners. createHolder inflates
 * the station row and looks up its icon and three text views, building a StationItemBinding that
 * StationViewHolder unpacks. bindHolder highlights the current station, changes the icon only when
 * parentName is "rvFavoriti", adds stars for recommended stations, fills in genres and country,
 * and attaches new ItemClickHandler objects: mode 0 on the icon for the favourite-icon listener,
 * mode 1 on the row for the item listener. The station list passed in is held by reference.
 */
package app.ui.list;

import recycler.ListAdapter;
import recycler.ItemHolder;

import bindings.StationItemBinding;

import views.PlaybackControl;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.data.Station;
import app.data.AnalyticsTracker;

import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class StationListAdapter extends ListAdapter
{
    public final FavoriteActionListener itemClickListener;
    public final StationActionListener favoriteClickListener;
    public final String parentName;
    public final String path;
    public final ArrayList items;

    public StationListAdapter(String parent, ArrayList sveStanice, FavoriteActionListener itemClickListener, StationActionListener favoriteIconClickListener, String putanja)
    {
        super();
        this.parentName = parent;
        this.items = sveStanice;
        this.itemClickListener = itemClickListener;
        this.favoriteClickListener = favoriteIconClickListener;
        this.path = putanja;
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final void bindHolder(ItemHolder holder, int position)
    {
        StationViewHolder viewHolder = (StationViewHolder) holder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Station station = (Station) item;
        // All four constructor values are checked on every bind rather than at construction, so a
        // null one fails only once a row is bound.
        Intrinsics.checkNotNullParameter(this.itemClickListener, "clickListener");
        Intrinsics.checkNotNullParameter(this.favoriteClickListener, "favoritIconClickListener");
        Intrinsics.checkNotNullParameter(this.path, "putanja");
        Intrinsics.checkNotNullParameter(this.parentName, "parent");
        View root = viewHolder.itemView;
        // Highlights the row of the current station (AnalyticsTracker.stationId). A row reflects
        // a new current station only after it is rebound.
        if (station.stationId == AnalyticsTracker.stationId)
        {
            root.setBackgroundResource(2131099735);
        }
        else
        {
            root.setBackgroundColor(0);
        }
		// For any other parent name, the icon keeps what the layout gave it and no click handler
		// is set on it here.
		if (Intrinsics.areEqual(this.parentName, "rvFavoriti")) 
        {
            viewHolder.iconView.setOnClickListener(new ItemClickHandler(favoriteClickListener, station, parentName, 0));
            // For a favourite, the icon image is swapped, tinted with SRC_IN, drawn at half
            // opacity and padded.
            if (station.favorite)
            {
                viewHolder.iconView.setImageResource(2131231137);
                viewHolder.iconView.setColorFilter(ContextCompat.getColor(viewHolder.iconView.getContext(), 2131099738), PorterDuff.Mode.SRC_IN);
                viewHolder.iconView.setAlpha(0.5f);
                // Unit 1 is density-independent pixels, so 10 dp becomes 20 px on a screen with
                // density 2.0, applied on all four sides.
                int padding = (int) TypedValue.applyDimension(1,10.0f, viewHolder.iconView.getContext().getResources().getDisplayMetrics());
				viewHolder.iconView.setPadding(padding, padding, padding, padding);
            }
            else
            {
                // A recycled row may have shown a favourite: the row layout's icon
                // (ic_tab_stations) comes back, untinted, opaque and unpadded.
                viewHolder.iconView.setImageResource(2131231313);
                viewHolder.iconView.clearColorFilter();
                viewHolder.iconView.setAlpha(1.0f);
                viewHolder.iconView.setPadding(0, 0, 0, 0);
            }
        }
        // A recommended station gets two spaces and two stars after its name. Zero or negative
        // shows the name alone.
        if (station.recommended > 0) 
        {
            // For a recommended station named "Jazz FM" the text becomes "Jazz FM  ★★".
            viewHolder.stationNameView.setText((new StringBuilder()).append(station.name).append("  \u2605\u2605").toString());
        }
        else
        {
            viewHolder.stationNameView.setText(station.name);
        }
        viewHolder.genresView.setText(station.genres);
        viewHolder.countryView.setText(station.country);
        // A new handler is made on each bind, so a click on a recycled row carries the station it
        // now shows.
        root.setOnClickListener(new ItemClickHandler(itemClickListener, station, parentName, 1));
    }

    @Override
    public final ItemHolder createHolder(RecyclerView parent, int i)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated;
        int id;
        TextView textView;
        TextView textView_2;

        // Views are looked up one after another and id always holds the ID being sought, so when
        // one is missing the exception names exactly that view.
        inflated = LayoutInflater.from(parent.getContext()).inflate(2131493033, parent, false);

        id = 2131296544;
        ImageView imageView = (ImageView)PlaybackControl.findChild(inflated, id);
        if(imageView != null)
        {
        	// The inflated root is cast to LinearLayout, so a layout with any other root type
        	// throws ClassCastException.
        	LinearLayout linearLayout = (LinearLayout) inflated;
        	id = 2131296941;
        	textView = (TextView)PlaybackControl.findChild(inflated, id);
            if(textView != null)
            {
            	id = 2131296964;
            	textView_2 = (TextView)PlaybackControl.findChild(inflated, id);
                if(textView_2 != null)
                {
                	id = 2131296965;
                	TextView textView_3 = (TextView)PlaybackControl.findChild(inflated, id);
                    if(textView_3 != null)
                    {
                    	StationItemBinding stationItemBinding = new StationItemBinding((LinearLayout) linearLayout, imageView, textView, textView_2, textView_3, 24);
                        return new StationViewHolder(stationItemBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; when all four succeed the method returns from
        // inside the nested checks.
        StringBuilder stringBuilder = new StringBuilder();
        throw new NullPointerException(stringBuilder.append("Missing required view with ID: ").append(inflated.getResources().getResourceName(id)).toString());
    }
}
