/*
 * Supplies the tabbed pager's pages: getItemCount reports the count given at construction, and
 * createFragment builds a new fragment for each position asked for.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.history.CountryListFragment;
import app.history.FavoritesFragment;
import app.history.GenreListFragment;
import app.history.HistoryFragment;
import app.history.StationListFragment;

public final class FragmentCountPagerAdapter extends FragmentStateAdapter {
  /**
   * Not checked against the five page kinds: a count below 5 leaves the later pages out, and with
   * a larger count every position from 4 up gets a FavoritesFragment.
   */
  public final int count;
  
  public FragmentCountPagerAdapter(FragmentManager manager, Lifecycle lifecycle, int count) {
    super(manager, lifecycle);
    this.count = count;
  }
  
  public final int getItemCount() {
    return this.count;
  }

  /**
   * The pages in tab order: stations, cities, genres, recent, favourites.
   */
  public final Fragment createFragment(int position) {
    switch (position) {
      case 0:
        return new StationListFragment();
      case 1:
        return new CountryListFragment();
      case 2:
        return new GenreListFragment();
      case 3:
        return new HistoryFragment();
      // Reached for position 4 and above, and for any negative position.
      default:
        return new FavoritesFragment();
    }
  }
}
