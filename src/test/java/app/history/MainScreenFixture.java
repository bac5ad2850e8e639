/*
 * Shared helpers for the main-screen Robolectric tests. seed() rebuilds the app's start-up state
 * and a known station database, and start() opens the main activity. The other helpers read the
 * database, build Station objects, pump the main looper and run coroutine bodies on the IO
 * dispatcher. seed() must run before start(), because the activity reads the seeded tables and the
 * reset static fields as it comes up. Tests wait for background loads through waitFor(), which
 * alternates idling the main looper with polling a condition, so results that IO work posts back
 * to the main thread get applied.
 */
package app.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.data.StateViewModel;
import app.data.Station;
import com.solvaro.GlavniActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Seeds the station database through the app's StationDatabase (two cities, two genres, twelve
 * stations "Station 1".."Station 12", 3 and 5 recommended) and drives the main screen.
 */
final class MainScreenFixture {
    /**
     * Number of seeded stations; tests compare list sizes against it.
     */
    static final int STATIONS = 12;

    static void seed() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // What MainActivity does at start-up: translate.db from the assets, language "hu".
        java.io.File translations = app.getDatabasePath("translate.db");
        // The databases directory may not exist yet in a fresh Robolectric app, so it is created
        // before the copy.
        translations.getParentFile().mkdirs();
        try (java.io.InputStream in = app.getAssets().open("translate.db");
                java.io.FileOutputStream out = new java.io.FileOutputStream(translations)) {
            in.transferTo(out);
        } catch (java.io.IOException e) {
            // A missing or unreadable asset fails the test at once, instead of letting later
            // queries fail with an unclear error.
            throw new AssertionError(e);
        }
        common.Globals.language = "hu";
        // The user chose the free version with ads, so the main screen stays open.
        app.getSharedPreferences("net.radioexpert.radio.fm.hungary", 0).edit().putBoolean("aat", true).commit();
        // Static state survives between tests in one JVM, so the played station id and the shared
        // view model are reset before each run.
        AnalyticsTracker.stationId = 0;
        StateViewModel.instance = null;
        SQLiteDatabase db = AppDatabases.getStationDatabase().getWritableDatabase();
        // All six tables are emptied so that rows from an earlier test cannot leak into the
        // expected orders.
        for (String t : new String[] {"tstations", "tstates", "tgenres", "tconnect", "tfavorite", "trecent"}) {
            db.execSQL("DELETE FROM " + t);
        }
        insert(db, "tstates", "id", 1, "name", "Budapest");
        insert(db, "tstates", "id", 2, "name", "Debrecen");
        insert(db, "tgenres", "id", 1, "name", "rock", "ord", 2);
        // Pop has the lower ord, so a list ordered by ord puts it first even though its id is 2.
        insert(db, "tgenres", "id", 2, "name", "pop", "ord", 1);
        // Odd ids go to city 1 and even ids to city 2, and ids 1 to 4 go to genre 1 while 5 to 12
        // go to genre 2. topstation is ten times the id, so popularity rises with the id. Only 3
        // (recommend 2) and 5 (recommend 1) are recommended. For example, station 6 is in city 2
        // and genre 2 with topstation 60.
        for (int i = 1; i <= STATIONS; i++) {
            insert(db, "tstations", "stationid", i, "name", i == 7 ? "Alpha Rock" : "Station " + i,
                    "streampath", "http://127.0.0.1:1/" + i + ".mp3", "stateid", i % 2 == 1 ? 1 : 2,
                    "topstation", i * 10, "webpath", "/s" + i, "streamtype", 0, "songn", "",
                    "recommend", i == 3 ? 2 : i == 5 ? 1 : 0);
            insert(db, "tconnect", "idstation", i, "idgenre", i <= 4 ? 1 : 2);
        }
    }

    /**
     * pairs alternates column name and value, as in "id", 1, "name", "x". An Integer value is
     * stored as a number and any other value is cast to String, so other types throw
     * ClassCastException and an odd-length array runs past its end.
     */
    static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) values.put((String) pairs[i], (Integer) v); else values.put((String) pairs[i], (String) v);
        }
        // insertOrThrow makes a constraint clash, such as a repeated primary key, fail the test
        // instead of being skipped.
        db.insertOrThrow(table, null, values);
    }

    /**
     * Runs a raw query on the station database and collects the first column of every row as an
     * int, in the query's order.
     */
    static List<Integer> ids(String sql) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = AppDatabases.getStationDatabase().getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    /**
     * Each element must be a Station, otherwise the cast throws.
     */
    static List<Integer> stationIds(List<?> stations) {
        List<Integer> ids = new ArrayList<>();
        for (Object s : stations) ids.add(((Station) s).stationId);
        return ids;
    }

    /**
     * Builds an in-memory Station whose name and stream URL match the seeded row for that id,
     * except id 7, which is seeded as Alpha Rock.
     */
    static Station station(int id) {
        Station s = new Station();
        s.stationId = id;
        s.name = "Station " + id;
        s.streamUrl = "http://127.0.0.1:1/" + id + ".mp3";
        return s;
    }

    static GlavniActivity start() {
        // setup() takes the activity through create, start, resume and visible; the idle
        // afterwards runs the work it posted to the main thread.
        GlavniActivity activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the IO coroutines run until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms and fails only after the 10 s deadline. The condition is checked after
        // each idle, so results posted to the main looper are applied before it is read.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts a coroutine body on IO, as the app launches them. */
    static Job launch(Function2 block) {
        // Each call makes a fresh scope on Dispatchers.IO that is not tied to any activity
        // lifecycle, so the job keeps running after a screen is destroyed.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Runs a coroutine body on IO, as the app launches them, and waits for it to finish. */
    static void run(Function2 block) {
        // Waiting through waitFor keeps idling the main looper, so a body that switches to the
        // main dispatcher can finish instead of hanging.
        waitFor(launch(block)::isCompleted);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(GlavniActivity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the row at position (or its icon) as the user would. */
    static void tap(RecyclerView list, int position, boolean icon) {
        idle();
        // Measuring and laying out at 1080 by 1800 makes the list create holders for its visible
        // rows, so findViewHolderForAdapterPosition can find the row. With icon true the holder
        // must be a StationViewHolder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (icon) ((app.ui.list.StationViewHolder) holder).iconView.performClick(); else holder.itemView.performClick();
        idle();
    }
}
