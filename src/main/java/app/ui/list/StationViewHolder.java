/*
 * Unpacks a StationItemBinding into the views StationListAdapter writes on each bind. The
 * binding's root, cast to LinearLayout, becomes the item view, and the name, genres and country
 * text views and the icon image are stored in final fields. Each value is null-checked, so a
 * binding missing one of them throws NullPointerException when the holder is built rather than
 * during binding.
 */
package app.ui.list;

import recycler.ItemHolder;

import bindings.StationItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StationViewHolder extends ItemHolder {
  public final TextView countryView;
  
  public final ImageView iconView;
  
  public final TextView stationNameView;
  
  public final TextView genresView;
  
  public StationViewHolder(StationItemBinding paramStationItemBinding) {
    super((LinearLayout)paramStationItemBinding.root);
    TextView textView = (TextView)paramStationItemBinding.txtImeStanice;
    Intrinsics.checkNotNullExpressionValue(textView, "txtImeStanice");
    this.stationNameView = textView;
    textView = (TextView)paramStationItemBinding.txtZanrovi;
    Intrinsics.checkNotNullExpressionValue(textView, "txtZanrovi");
    this.genresView = textView;
    textView = (TextView)paramStationItemBinding.txtZemlja;
    Intrinsics.checkNotNullExpressionValue(textView, "txtZemlja");
    this.countryView = textView;
    ImageView imageView = (ImageView)paramStationItemBinding.imgIcon;
    Intrinsics.checkNotNullExpressionValue(imageView, "imgIcon");
    this.iconView = imageView;
  }
}
