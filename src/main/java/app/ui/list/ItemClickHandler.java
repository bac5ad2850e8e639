/*
 * Routes a click on a station row to one of two listener callbacks, passing along the station and
 * parent name fixed when the handler was built. StationListAdapter makes one with mode 0 for the
 * row icon and one with mode 1 for the whole row.
 */
package app.ui.list;

import app.data.Station;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
  /**
   * Typed Object so one field can hold either listener kind; onClick casts it by mode, and a
   * listener of the wrong kind throws ClassCastException on click.
   */
  public final Object listener;
  
  public final Station station;
  
  public final String parent;
  
  // 0 handles the favorite icon, any other value the whole item
  public final int mode;
  
  public ItemClickHandler(Object listener, Station station, String parent, int mode) {
    this.mode = mode;
    this.listener = listener;
    this.station = station;
    this.parent = parent;
  }
  
  public final void onClick(View paramView) {
  	Station station;
  	String str;
    switch (this.mode) {
      case 0:
        StationActionListener favoriteListener = (StationActionListener)this.listener;
        // Checks run at click time, so a null listener, station or parent throws
        // NullPointerException before the callback.
        Intrinsics.checkNotNullParameter(favoriteListener, "$favoritIconClickListener");
        station = this.station;
        Intrinsics.checkNotNullParameter(station, "$stanicaa");
        str = this.parent;
        Intrinsics.checkNotNullParameter(str, "$parent");
        favoriteListener.onFavoriteIconClick(station, str);
        return;
      default:
        FavoriteActionListener clickListener = (FavoriteActionListener)this.listener;
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        station = this.station;
        Intrinsics.checkNotNullParameter(station, "$stanicaa");
        str = this.parent;
        Intrinsics.checkNotNullParameter(str, "$parent");
        clickListener.onItemClick(station, str);
        return;
    } 
  }
}
