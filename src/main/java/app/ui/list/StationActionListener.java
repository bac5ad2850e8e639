package app.ui.list;

import app.data.Station;

/** Tap on a station row's icon (wired in the favourites list only). */
public interface StationActionListener {
    void onFavoriteIconClick(Station station, String listTag);
}
