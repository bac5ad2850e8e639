package app.ui.list;

import app.data.Station;

/** Tap on a station row; listTag names the list ("rvUniverzalna", "rvPretraga", "rvFavoriti" or ""). */
public interface FavoriteActionListener {
    void onItemClick(Station station, String listTag);
}
