/*
 * Checks the list rules directly against the app's loaders and savers. Each test seeds the
 * database and opens the main screen in startMainScreen. It then runs a saver, search or loader
 * body through MainScreenFixture.run and reads back the tables or the activity's lists. The
 * expected orders follow from the seeded data, where popularity rises with the station id and only
 * stations 3 and 5 are recommended.
 */
package app.history;

import static app.history.MainScreenFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import app.data.AnalyticsTracker;
import app.data.Country;
import app.data.Station;
import app.ui.FavoritesRewriterKt;
import app.ui.FavoritesSaveTask;
import app.ui.RecentStationsSaver;
import app.ui.StationSearch;
import app.ui.StationsLoader;
import app.ui.list.StationListAdapter;
import app.ui.list.StationViewHolder;
import com.solvaro.GlavniActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the main screen's lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {
    GlavniActivity activity;

    @Before
    public void startMainScreen() {
        seed();
        activity = start();
    }

    @Test
    public void recentKeepsTheNewest31WithoutRepeats() {
        // After 35 saves of ids 1 to 35, only the newest 31 remain (35 down to 5), so ids 1 to 4
        // are dropped.
        for (int id = 1; id <= 35; id++) run(new RecentStationsSaver(activity, station(id)));
        List<Integer> expected = new ArrayList<>();
        for (int id = 35; id >= 5; id--) expected.add(id);
        assertEquals(expected, ids("SELECT stationid FROM trecent ORDER BY id"));
        // Saving 20 again moves it to the front without growing the list past 31 or leaving a
        // second copy.
        run(new RecentStationsSaver(activity, station(20)));
        List<Integer> recent = ids("SELECT stationid FROM trecent ORDER BY id");
        assertEquals(31, recent.size());
        assertEquals(Arrays.asList(20, 35, 34), recent.subList(0, 3));
        assertEquals(1, recent.stream().filter(id -> id == 20).count());
    }

    @Test
    public void favouritesListNewestFirstAndKeepTheSavedOrder() {
        // Station 2 is saved twice. The test expects the second save to make it the newest rather
        // than add a duplicate, giving 2, 7, 5 newest first.
        for (int id : new int[] {2, 5, 7, 2}) {
            AnalyticsTracker.stationId = id;
            run((scope, continuation) -> FavoritesRewriterKt.rewriteFavorites(activity, (Continuation) continuation));
        }
        assertEquals(Arrays.asList(2, 7, 5), ids("SELECT stationid FROM tfavorite ORDER BY id DESC"));
        ArrayList<Object> order = new ArrayList<>(Arrays.asList(station(5), station(2), station(7)));
        // Saving an explicit order rewrites the table so that, read newest first, it comes back as
        // the given order 5, 2, 7.
        run(new FavoritesSaveTask(order, null));
        assertEquals(Arrays.asList(5, 2, 7), ids("SELECT stationid FROM tfavorite ORDER BY id DESC"));
    }

    @Test
    public void searchMatchesAnyPartOfANameInAnyCase() {
        run(new StationSearch(activity, "ROCK", null));
        // Upper-case ROCK matches only Alpha Rock; the rock genre does not make its stations
        // match.
        assertEquals(Arrays.asList(7), stationIds(activity.searchList));
        run(new StationSearch(activity, "tation 1", null));
        // tation 1 matches stations 1, 10, 11 and 12 in the middle of the name, ordered by
        // popularity, highest first.
        assertEquals(Arrays.asList(12, 11, 10, 1), stationIds(activity.searchList));
    }

    @Test
    public void aRecycledFavouriteRowLosesTheFavouriteLook() {
        FavoritesFragment favorites = page(activity, FavoritesFragment.class);
        Station favourite = station(1);
        favourite.favorite = true;
        StationListAdapter adapter = new StationListAdapter("rvFavoriti", new ArrayList<>(Arrays.asList(favourite, station(2))),
                favorites, favorites, "");
        // One holder is bound first to the favourite and then to the plain row, as happens when a
        // row is recycled.
        StationViewHolder row = (StationViewHolder) adapter.createHolder(favorites.recyclerView, 0);
        adapter.bindHolder(row, 0);
        // The favourite row's icon is drawn at half alpha.
        assertEquals(0.5f, row.iconView.getAlpha(), 0f);
        adapter.bindHolder(row, 1);
        // Rebinding must reset alpha, colour filter and left padding, or a recycled row would keep
        // the favourite look.
        assertEquals(1f, row.iconView.getAlpha(), 0f);
        assertNull(row.iconView.getColorFilter());
        assertEquals(0, row.iconView.getPaddingLeft());
    }

    static Country country(int id) {
        Country country = new Country();
        country.id = id;
        // Only the id varies between the loads below; the name is left empty.
        country.name = "";
        return country;
    }

    void load(int countryId) {
        // The loader runs as a coroutine body, with the coroutine's continuation passed through to
        // load.
        run((scope, continuation) -> new StationsLoader(country(countryId), activity).load((Continuation) continuation));
    }

    @Test
    public void cityViewsTopTenRecommendedAndOneCity() {
        // Id 0 gives the ten most popular stations, 12 down to 3, and shows the list panel.
        load(0);
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), stationIds(activity.universalList));
        assertEquals(View.VISIBLE, activity.binding.listPanel.getVisibility());
        // Id -1 gives only the recommended stations, 3 ahead of 5.
        load(-1);
        assertEquals(Arrays.asList(3, 5), stationIds(activity.universalList));
        // City 1 holds the odd ids. The test expects the recommended 5 and 3 first, then 11, 9, 7
        // and 1 by popularity.
        load(1);
        assertEquals(Arrays.asList(5, 3, 11, 9, 7, 1), stationIds(activity.universalList));
    }
}
