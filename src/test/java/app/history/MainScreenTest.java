/*
 * Drives the main screen end to end under Robolectric. Each test seeds the database, opens
 * GlavniActivity through start(), and acts as a user would: tapping rows, typing in the search
 * field, pressing the favourite button and sending the back key. Background loads run on the IO
 * dispatcher and post back to the main thread, so checks wait through waitFor until the shown
 * lists or the tables reach the expected state. The last tests check that a loader finishing after
 * the screen is gone ends without cancellation, and that each loader changes its shown list only
 * when the main looper runs.
 */
package app.history;

import static app.history.MainScreenFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.data.Country;
import app.data.Genre;
import app.data.StationHolder;
import app.ui.list.StationListAdapter;
import com.solvaro.GlavniActivity;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's jobs: tabs, browsing a city or genre, search, favourites and recent stations. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void seedStations() {
        seed();
    }

    static void back(GlavniActivity activity) {
        // Only the key-down event is sent; the tests expect it alone to close an open panel or
        // search.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachTabShowsItsRows() {
        // Extra favourite and recent rows are written before start, so the first loads of those
        // tabs find one row each.
        insert(AppDatabases.getStationDatabase().getWritableDatabase(), "tfavorite", "id", 1, "stationid", 2);
        insert(AppDatabases.getStationDatabase().getWritableDatabase(), "trecent", "id", 1, "stationid", 4);
        GlavniActivity activity = start();
        assertEquals(5, activity.binding.tabLayout.getTabCount());
        StationListFragment stations = page(activity, StationListFragment.class);
        CountryListFragment cities = page(activity, CountryListFragment.class);
        GenreListFragment genres = page(activity, GenreListFragment.class);
        HistoryFragment recent = page(activity, HistoryFragment.class);
        FavoritesFragment favorites = page(activity, FavoritesFragment.class);
        // All five pages load in the background, so the checks wait until each list has its seeded
        // size.
        waitFor(() -> stations.items.size() == STATIONS && cities.items.size() == 2 && genres.items.size() == 2
                && recent.stations.size() == 1 && favorites.stations.size() == 1);
        // Recommended stations first, then by popularity; every station once.
        assertEquals(Arrays.asList(3, 5, 12, 11), stationIds(stations.items).subList(0, 4));
        assertEquals("Budapest", ((Country) cities.items.get(0)).name);
        // The genre stored as pop is expected as Pop, and first because its ord is lower.
        assertEquals("Pop", ((Genre) genres.items.get(0)).name);
        assertEquals(4, stationIds(recent.stations).get(0).intValue());
        assertEquals(2, stationIds(favorites.stations).get(0).intValue());
        assertEquals(2, cities.recyclerView.getAdapter().getItemCount());
        // Selecting the fourth tab must move the view pager to the same index.
        activity.binding.tabLayout.getTabAt(3).select();
        idle();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void cityAndGenreOpenTheirStationsAndATapPlaysOne() {
        GlavniActivity activity = start();
        CountryListFragment cities = page(activity, CountryListFragment.class);
        GenreListFragment genres = page(activity, GenreListFragment.class);
        waitFor(() -> cities.items.size() == 2 && genres.items.size() == 2);

        // Position 1 is Debrecen, the second city, which holds the even station ids, highest
        // popularity first.
        tap(cities.recyclerView, 1, false);
        waitFor(() -> activity.binding.listPanel.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(12, 10, 8, 6, 4, 2), stationIds(activity.universalList));
        // The list panel covers the pages, and the pager is hidden while it shows.
        assertEquals(View.INVISIBLE, activity.binding.viewPager.getVisibility());
        // Tapping the second row plays station 10. The test expects the player's station list to
        // become the list shown in the panel.
        tap(activity.binding.stationRecycler, 1, false);
        assertEquals(10, AnalyticsTracker.stationId);
        assertEquals(Arrays.asList(12, 10, 8, 6, 4, 2), stationIds(StationHolder.stationList));
        // Back closes the list panel and brings the pager back.
        back(activity);
        assertEquals(View.INVISIBLE, activity.binding.listPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());

        // Position 1 of the genres is rock, listed after pop. Its stations 1 to 4 come with the
        // recommended 3 first, then 4, 2 and 1 by popularity.
        tap(genres.recyclerView, 1, false);
        waitFor(() -> activity.binding.listPanel.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(3, 4, 2, 1), stationIds(activity.universalList));
    }

    @Test
    public void searchFindsPartOfANameAndEmptyTextClears() {
        GlavniActivity activity = start();
        activity.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.searchLayout.getVisibility());
        // lph matches only inside Alpha Rock.
        activity.binding.srcPretraga.setQuery("lph", false);
        waitFor(() -> activity.searchList.size() == 1);
        assertEquals("Alpha Rock", activity.searchList.get(0).name);
        assertEquals(1, activity.binding.searchRecycler.getAdapter().getItemCount());
        // Clearing the text must empty the results at once, without waiting for a background
        // search.
        activity.binding.srcPretraga.setQuery("", false);
        assertTrue(activity.searchList.isEmpty());
        back(activity);
        assertEquals(View.INVISIBLE, activity.binding.searchLayout.getVisibility());
    }

    @Test
    public void favouritesAddReorderAndRemovePersist() {
        GlavniActivity activity = start();
        FavoritesFragment favorites = page(activity, FavoritesFragment.class);
        // Each station is made current and then marked favourite; waiting for its row keeps the
        // two saves from overlapping.
        for (int id : new int[] {2, 5}) {
            activity.applyStation(station(id));
            activity.binding.favoriteButton.performClick();
            waitFor(() -> ids("SELECT stationid FROM tfavorite").contains(id));
        }
        // The newer favourite, 5, is expected on top.
        waitFor(() -> stationIds(favorites.stations).equals(Arrays.asList(5, 2)));

        RecyclerView list = favorites.recyclerView;
        // The current first object is kept so that the wait below can tell when the list has been
        // reloaded.
        Object shown = favorites.stations.get(0);
        tap(list, 0, false);
        // The play reloads favourites; the drag waits for that reload, so the two don't overlap.
        waitFor(() -> favorites.stations.get(0) != shown);
        // A swipe callback is built by hand with drag directions and the favourites adapter. It
        // makes one move of row 0 onto row 1, then calls clearView, which is where the new order
        // is saved.
        StationSwipeCallback drag = new StationSwipeCallback();
        drag.dragDirs = 3;
        drag.adapter = (StationListAdapter) list.getAdapter();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, first);
        waitFor(() -> ids("SELECT stationid FROM tfavorite ORDER BY id DESC").equals(Arrays.asList(2, 5)));

        // A tap on the icon of the top row, now station 2, removes it from favourites.
        tap(list, 0, true);
        waitFor(() -> ids("SELECT stationid FROM tfavorite").equals(Arrays.asList(5)));

        // A fresh activity reads the table again, which shows that the removal was stored.
        FavoritesFragment afterRestart = page(start(), FavoritesFragment.class);
        waitFor(() -> stationIds(afterRestart.stations).equals(Arrays.asList(5)));
    }

    @Test
    public void anEmptyCityListLoadedAfterLeavingTheScreenEndsQuietly() {
        // The controller is kept so that the screen can be paused, stopped and destroyed by hand.
        ActivityController<GlavniActivity> screen = Robolectric.buildActivity(GlavniActivity.class).setup();
        CountryListFragment cities = page(screen.get(), CountryListFragment.class);
        waitFor(() -> cities.items.size() == 2);
        // The city table is emptied after the first load, so the next load finds no rows.
        AppDatabases.getStationDatabase().getWritableDatabase().execSQL("DELETE FROM tstates");
        screen.pause().stop().destroy();
        // The loader is launched after destroy on a scope that is not tied to the screen. It must
        // complete, not be cancelled, and leave the list empty.
        Job load = launch(new StateLoader(cities, null));
        waitFor(load::isCompleted);
        assertFalse(load.isCancelled());
        assertTrue(cities.items.isEmpty());
    }

    @Test
    public void aPlayedStationTopsRecent() {
        GlavniActivity activity = start();
        HistoryFragment recent = page(activity, HistoryFragment.class);
        // Playing a station writes it to the recent table, and the newer play comes first by id.
        activity.applyStation(station(4));
        waitFor(() -> ids("SELECT stationid FROM trecent ORDER BY id").equals(Arrays.asList(4)));
        activity.applyStation(station(9));
        waitFor(() -> ids("SELECT stationid FROM trecent ORDER BY id").equals(Arrays.asList(9, 4)));
        // The recent page must reload to the same order.
        waitFor(() -> stationIds(recent.stations).equals(Arrays.asList(9, 4)));
    }

    @Test
    public void aReloadReplacesTheShownRowsOnlyOnTheMainThread() throws Exception {
        GlavniActivity activity = start();
        StationListFragment stations = page(activity, StationListFragment.class);
        CountryListFragment cities = page(activity, CountryListFragment.class);
        GenreListFragment genres = page(activity, GenreListFragment.class);
        HistoryFragment recent = page(activity, HistoryFragment.class);
        FavoritesFragment favorites = page(activity, FavoritesFragment.class);
        waitFor(() -> stations.items.size() == STATIONS && cities.items.size() == 2 && genres.items.size() == 2);
        // Adds one new row per table: city 3, genre 3 and station 13 in both, plus favourite and
        // recent rows for station 13. Every loader below therefore finds exactly one more row than
        // its list shows.
        SQLiteDatabase db = AppDatabases.getStationDatabase().getWritableDatabase();
        insert(db, "tstates", "id", 3, "name", "Szeged");
        insert(db, "tgenres", "id", 3, "name", "jazz", "ord", 3);
        insert(db, "tstations", "stationid", 13, "name", "Station 13", "streampath", "http://127.0.0.1:1/13.mp3",
                "stateid", 3, "topstation", 1, "webpath", "/s13", "streamtype", 0, "songn", "", "recommend", 0);
        insert(db, "tconnect", "idstation", 13, "idgenre", 3);
        insert(db, "tfavorite", "id", 1, "stationid", 13);
        insert(db, "trecent", "id", 1, "stationid", 13);
        // shown and reloads line up by index, so each loader is paired with the list it fills.
        List<?>[] shown = {stations.items, cities.items, genres.items, recent.stations, favorites.stations};
        Function2[] reloads = {new StationsReloader(stations, null), new StateLoader(cities, null), new GenreLoader(genres, null),
                new RecentLoader(recent, null), new FavoritesLoader(favorites, null)};
        for (int i = 0; i < shown.length; i++) {
            int before = shown[i].size();
            launch(reloads[i]);
            // The main looper is held: the off-main part runs to its end and waits for Main.
            for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(10)) {
                assertTrue(System.currentTimeMillis() < end);
            }
            // Before the looper runs, the shown list is unchanged.
            assertEquals(before, shown[i].size());
            idle();
            // Running the queued task applies the reload, which adds the one new row.
            assertEquals(before + 1, shown[i].size());
        }
    }
}
