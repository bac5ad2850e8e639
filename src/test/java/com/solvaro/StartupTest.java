/*
 * Drives the splash screen MainActivity under Robolectric against StandInServer and checks how it
 * gets the station list. A fresh install downloads from FIRST. A list saved less than three days
 * ago is loaded with no request. A failure on FIRST falls back to SECOND, and failure on both
 * shows a toast. Every case ends in nextScreen, which waits for the splash to start
 * SubscriptionActivity. setUp resets the server log, outages, preferences and the four station
 * tables, so hit and count checks see only the current test.
 */
package com.solvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvaro.ostalo.JsonSer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.AppDatabases;
import common.Globals;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import standin.StandInServer;

/** Start-up: splash → station list (download from the first or second source, or the saved one) → next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); the freshness test puts the saved time one
     * minute either side of 3 × DAY.
     */
    private static final long DAY = 86400000L;
    /**
     * These are path prefixes of the two download sources, and hit() matches requests by prefix,
     * so any file under either path counts.
     */
    private static final String FIRST = "/stats/downdb/", SECOND = "/bazasqlitespremnazip/";
    private Application app;

    /**
     * The server starts once for the class, and its per-test state is reset in setUp instead.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Globals fields are static and outlive each test, so they are set again before every
        // splash is built.
        Globals.startAllowed = true;
        Globals.language = "";
        // Both sources are brought back up, so an outage set by one test does not reach the next.
        StandInServer.clearHits();
        StandInServer.setDown(FIRST, false);
        StandInServer.setDown(SECOND, false);
        // Clearing removes the saved time under aac, so each test starts as a fresh install unless
        // it writes one. commit() finishes before the activity reads it.
        prefs().edit().clear().commit();
        // The tables are emptied so that count("tstations") reflects only rows imported during
        // this test.
        SQLiteDatabase db = AppDatabases.getStationDatabase().getWritableDatabase();
        for (String table : new String[] {"tstations", "tstates", "tconnect", "tgenres"}) {
            db.delete(table, null, null);
        }
    }

    @Test
    public void freshInstallDownloadsImportsAndOpensSubscription() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved time the download message shows, unlike the loading message in the next
        // test.
        assertEquals("Állomások letöltése...", ((TextView) splash.findViewById(R.id.textView)).getText().toString());
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        // SECOND is asked only when FIRST fails.
        assertTrue(hit(FIRST));
        assertFalse(hit(SECOND));
        // The expected count comes from the sample JSON rather than a fixed number, so the import
        // must keep every station in it.
        JsonSer sample = new Gson().fromJson(Files.readString(new File("stubs/standin/db-android-v2.json").toPath()), JsonSer.class);
        assertEquals(sample.getTstations().size(), count("tstations"));
        // The saved time must fall within the last minute, which shows it was written during this
        // run.
        assertTrue(prefs().getLong("aac", 0L) > System.currentTimeMillis() - 60000L);
    }

    @Test
    public void listYoungerThanThreeDaysIsLoadedOlderIsDownloaded() throws Exception {
        // The saved time sits just inside the window. For example, with now = 10 000 000 000 it is
        // 10 000 000 000 − 259 200 000 + 60 000 = 9 740 860 000.
        prefs().edit().putLong("aac", System.currentTimeMillis() - 3 * DAY + 60000L).commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Állomások betöltése...", ((TextView) splash.findViewById(R.id.textView)).getText().toString());
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        // A list young enough is loaded from storage, so the server records no request at all.
        assertTrue(StandInServer.hits().isEmpty());

        // One minute past the window forces a new download, and the splash is rebuilt so only the
        // age differs.
        prefs().edit().putLong("aac", System.currentTimeMillis() - 3 * DAY - 60000L).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        assertTrue(hit(FIRST));
    }

    @Test
    public void failedFirstSourceFallsBackToSecond() throws Exception {
        // With only FIRST down, a successful run shows requests to both paths and rows imported
        // from SECOND.
        StandInServer.setDown(FIRST, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        assertTrue(hit(FIRST));
        assertTrue(hit(SECOND));
        assertTrue(count("tstations") > 0);
        assertTrue(prefs().getLong("aac", 0L) > 0L);
    }

    @Test
    public void failedSecondSourceShowsToastAndGoesOn() throws Exception {
        // Even with both sources down, start-up still moves on to SubscriptionActivity.
        StandInServer.setDown(FIRST, true);
        StandInServer.setDown(SECOND, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        assertEquals("Hiba az állomások letöltésekor", ShadowToast.getTextOfLatestToast());
        // No time is saved on failure, so the next start is treated as having no list.
        assertEquals(0L, prefs().getLong("aac", 0L));
    }

    @Test
    public void importReplacesEachTableAndBoundsSettings() throws Exception {
        // A current timestamp makes the splash load instead of download, so nothing from the
        // server reaches the tables before the manual import.
        prefs().edit().putLong("aac", System.currentTimeMillis()).commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextScreen();
        SQLiteDatabase db = AppDatabases.getStationDatabase().getWritableDatabase();
        // Each table gets one stale row with id 9. None may survive the import, which shows every
        // table is replaced rather than merged.
        db.execSQL("INSERT INTO tstates VALUES (9, 'old')");
        db.execSQL("INSERT INTO tgenres VALUES (9, 'old', 9)");
        db.execSQL("INSERT INTO tconnect VALUES (9, 9)");
        db.execSQL("INSERT INTO tstations VALUES (9, 'old', 'u', 9, 0, 'w', 0, '', 0)");
        Files.writeString(new File(Globals.filesDir, "db-android-v2.json").toPath(), "{\"tsettings\":{\"apva\":99,\"apvs\":0,\"apvh\":0,\"atime\":150},"
                + "\"tstates\":[{\"id\":1,\"name\":\"Budapest\"}],\"tconnect\":[{\"idstation\":5,\"idgenre\":2},{\"idstation\":6,\"idgenre\":2}],"
                + "\"tgenres\":[{\"id\":2,\"name\":\"Rock\",\"ord\":1}],\"tstations\":[{\"stationid\":5,\"name\":\"A\",\"streampath\":\"http://s/a\","
                + "\"stateid\":1,\"topstation\":7,\"webpath\":\"w\",\"streamtype\":0,\"songn\":\"\",\"recommend\":3}]}", StandardCharsets.UTF_8);
        // importDatabase suspends, so from Java it is launched on an IO coroutine with the
        // continuation passed through. It opens the next screen itself, which nextScreen then
        // waits for.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MainActivity.importDatabase(splash, continuation));
        assertEquals(SubscriptionActivity.class.getName(), nextScreen());
        assertEquals("Budapest", DatabaseUtils.stringForQuery(db, "SELECT group_concat(name) FROM tstates", null));
        assertEquals("Rock:1", DatabaseUtils.stringForQuery(db, "SELECT group_concat(name || ':' || ord) FROM tgenres", null));
        // Both links survive even though station 6 is not in tstations.
        assertEquals("5-2,6-2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(idstation || '-' || idgenre) FROM tconnect", null));
        assertEquals("A:http://s/a:7:3", DatabaseUtils.stringForQuery(db, "SELECT group_concat(name || ':' || streampath || ':' || topstation || ':' || recommend) FROM tstations", null));
        // After importing apva 99 and atime 150, the stored aao is 20 and no aan key is written.
        assertEquals(20, prefs().getInt("aao", 0));
        assertFalse(prefs().contains("aan"));
    }

    private SharedPreferences prefs() {
        return AppDatabases.getDataDatabase().prefs;
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(AppDatabases.getStationDatabase().getReadableDatabase(), table);
    }

    /**
     * Only whether some path starts with the prefix matters, not how many requests were made or in
     * what order.
     */
    private static boolean hit(String pathPrefix) {
        return StandInServer.hits().stream().anyMatch(h -> h.path().startsWith(pathPrefix));
    }

    /** Runs the main looper (and waits for the download and import threads) until the splash opens the next screen. */
    private String nextScreen() throws InterruptedException {
        // The loop polls every 50 ms for up to 30 s. Idling runs the posted callbacks, and the
        // sleep lets the download and import threads post theirs.
        for (long end = System.currentTimeMillis() + 30000L; System.currentTimeMillis() < end; Thread.sleep(50L)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
        }
        // On timeout the null makes the caller's assertEquals fail and show the expected class
        // name.
        return null;
    }
}
