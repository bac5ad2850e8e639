/*
 * Robolectric tests that open the main screen's popup menu with its button, pick items by id, and
 * check the activities started, the dialogs, the toasts, the saved preferences and the night mode.
 * A further test checks the player service's session callback for a free user. The @Before step
 * resets shared static state to a free user with no pause time, no equalizer and no consent form.
 * The @After step closes every screen built through start and restores the theme. The helpers
 * drain the main looper after each action, because popups, dialogs and activity starts are posted
 * there and would not be visible otherwise.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.data.Station;
import app.data.StationHolder;
import com.solvaro.EqualizerActivity;
import com.solvaro.GlavniActivity;
import com.solvaro.MainActivity;
import com.solvaro.PaymentActivity;
import com.solvaro.ProblemiActivity;
import com.solvaro.ostalo.ServisPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main menu (the popup under the menu button) and the premium gates of the player's session. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The toast text the screen shows for every rejected sleep timer entry in the range test,
     * including non-numbers such as a lone minus and empty input.
     */
    static final String RANGE = "Az idő 3 és 999 perc között lehet";
    Application ctx;
    /** The screens this test built. */
    final List<ActivityController<GlavniActivity>> screens = new ArrayList<>();

    /**
     * Runs before each test and resets static globals that earlier tests in the same process may
     * have changed.
     */
    @Before
    public void freeUserWithAds() {
        ctx = RuntimeEnvironment.getApplication();
        app.ui.MainControlsTest.freeUserWithTranslations();
        // Zero means no pause is scheduled, and the sleep timer tests start from that value.
        app.prefs.AppPrefs.pauseAtMillis = 0;
        // With a null equalizer, the equalizer item shows a message instead of opening its screen.
        app.prefs.AppPrefs.equalizer = null;
        // No consent asked (status 1, not required), whatever an earlier test left in the stand-in.
        com.google.android.ump.UserMessagingPlatform.getConsentInformation(ctx).reset();
        com.google.android.ump.ConsentInformation.updateStatus = 1;
    }

    /** Destroys the screens, so that no later night-mode change recreates them, and takes back the theme choice. */
    @After
    public void closeScreensAndTheme() {
        for (ActivityController<GlavniActivity> screen : screens) screen.close();
        AppDatabases.getDataDatabase().prefs.edit().remove("aaa").commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so that posted UI work, such as
        // showing a dialog, finishes before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    GlavniActivity start() {
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<GlavniActivity> screen = Robolectric.buildActivity(GlavniActivity.class);
        // Recorded so that @After can close it, even after the activity has been recreated.
        screens.add(screen);
        screen.setup();
        idle();
        return screen.get();
    }

    /** The shown popup's list: the newest window whose list holds menu items. */
    static ListView popupList() {
        idle();
        // Reads WindowManagerGlobal's private mViews list by reflection, because a popup is a
        // separate window that cannot be reached from the activity's view tree.
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        // Searches from the newest window down, so the popup that was just opened wins over older
        // windows.
        for (int i = windows.size() - 1; i >= 0; i--) {
            ListView list = find(windows.get(i), ListView.class);
            // The MenuItem check tells the popup's list apart from other lists, such as the list
            // in a choice dialog.
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0
                    && list.getAdapter().getItem(0) instanceof MenuItem) return list;
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first: the view itself, then its children in index order. The first match
        // is returned, and null is returned when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the menu with its button and chooses the item with this id. */
    static void choose(GlavniActivity activity, int id) {
        // Each call opens a fresh popup, so choosing twice in one test opens the menu twice.
        activity.binding.menuButton.performClick();
        ListView list = popupList();
        // Matches by item id rather than by position, because the missing items shift positions:
        // id 4, for example, sits at position 3.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                // A null view still runs the list's click listener, as if the row at position i
                // had been tapped.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails when the id is not in the menu, for example 3 or 8.
        throw new AssertionError("no menu item " + id);
    }

    static Dialog dialog() {
        idle();
        // Returns the most recently shown dialog, read only after the looper has been drained so
        // that a dialog posted by the click is counted.
        return ShadowDialog.getLatestDialog();
    }

    static Button button(Dialog d, int which) {
        // Dialogs from both the framework and AppCompat appear in these tests, and each class has
        // its own getButton.
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which);
    }

    static void click(Dialog d, int which) {
        button(d, which).performClick();
        idle();
    }

    Intent started(GlavniActivity activity) {
        // Takes the next started intent off the queue, so a second call returns null unless
        // another activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    void sleepTimer(GlavniActivity activity, String minutes) {
        // Id 1 is the sleep timer; its dialog has one text field for the number of minutes.
        choose(activity, 1);
        Dialog d = dialog();
        find(d.getWindow().getDecorView(), EditText.class).setText(minutes);
        click(d, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void menuListsItsItemsWithoutThreeAndEight() {
        GlavniActivity activity = start();
        activity.binding.menuButton.performClick();
        ListView list = popupList();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((MenuItem) list.getAdapter().getItem(i)).getItemId());
        // Ids 3 and 8 are absent, which leaves eleven items out of 0 to 12.
        assertEquals(List.of(0, 1, 2, 4, 5, 6, 7, 9, 10, 11, 12), ids);
    }

    @Test
    public void subscriptionItemSendsAFreeUserToThePaymentScreen() {
        GlavniActivity activity = start();
        choose(activity, 0);
        assertEquals(PaymentActivity.class.getName(), started(activity).getComponent().getClassName());
        // The second poll must be null, which proves that exactly one activity was started.
        assertNull(started(activity));
    }

    @Test
    public void sleepTimerSavesThePauseTimeAndCancelsIt() {
        GlavniActivity activity = start();
        long before = System.currentTimeMillis();
        // Ten minutes is 600,000 ms, so the saved time must lie between the two clock readings
        // taken around the call, each plus that offset.
        sleepTimer(activity, "10");
        long pauseAt = app.prefs.AppPrefs.pauseAtMillis;
        assertTrue(pauseAt >= before + 600_000 && pauseAt <= System.currentTimeMillis() + 600_000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A rádió szünetel ekkor: "));

        choose(activity, 1);
        Dialog d = dialog();
        // While a pause is set, the dialog shows its neutral button for cancelling the pause.
        assertEquals(View.VISIBLE, button(d, DialogInterface.BUTTON_NEUTRAL).getVisibility());
        click(d, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, app.prefs.AppPrefs.pauseAtMillis);
        assertEquals("Az automatikus szüneteltetés törölve", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerTakesThreeTo999MinutesOnly() {
        GlavniActivity activity = start();
        // An entry below the minimum, a lone minus, a negative number and empty input must each be
        // rejected with the same toast and leave no pause set.
        for (String wrong : new String[] {"2", "-", "-5", ""}) {
            // The toast is reset so that each round reads its own toast and not one left over from
            // the previous input.
            ShadowToast.reset();
            sleepTimer(activity, wrong);
            assertEquals(wrong, 0, app.prefs.AppPrefs.pauseAtMillis);
            assertEquals(wrong, RANGE, ShadowToast.getTextOfLatestToast());
        }
        choose(activity, 1);
        // With no pause set, the neutral cancel button is hidden.
        assertEquals(View.GONE, button(dialog(), DialogInterface.BUTTON_NEUTRAL).getVisibility());
        sleepTimer(activity, "999");
        // 999 minutes is accepted. The bound of 998 minutes allows for the time that passes during
        // the call, up to one minute.
        assertTrue(app.prefs.AppPrefs.pauseAtMillis >= System.currentTimeMillis() + 998 * 60_000L);
    }

    @Test
    public void problemsItemOpensTheProblemsScreen() {
        GlavniActivity activity = start();
        choose(activity, 2);
        assertEquals(ProblemiActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void addStationItemOpensTheFormInTheBrowser() {
        GlavniActivity activity = start();
        choose(activity, 4);
        Intent view = started(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.stations.example/add-station/", view.getDataString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void themeItemSavesAndAppliesLightDarkOrSystem() {
        // Dialog positions 0, 1 and 2 save modes 1, 2 and 3 and apply no-night, night and
        // follow-system.
        int[] saved = {1, 2, 3};
        int[] nightMode = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        GlavniActivity activity = start();
        // The host is in night mode. Each choice changes the configuration and the screen is recreated.
        for (int choice : new int[] {0, 1, 0, 2}) {
            choose(activity, 5);
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) dialog();
            d.getListView().performItemClick(null, choice, choice);
            click(d, DialogInterface.BUTTON_POSITIVE);
            assertEquals(saved[choice], AppDatabases.getDataDatabase().getThemeMode());
            assertEquals(nightMode[choice], AppCompatDelegate.getDefaultNightMode());
            assertFalse(d.isShowing());
            // What shows: a dark background with light text, or the other way round.
            activity = screens.get(0).get();
            // Only position 0, the light choice, is bright; the night choice and follow-system on
            // this night host are both dark.
            boolean dark = choice != 0;
            // The background must be a plain ColorDrawable, and a luminance below 0.5 counts as
            // dark; the title text must be the opposite.
            assertEquals(dark, Color.luminance(((ColorDrawable) activity.binding.root.getBackground()).getColor()) < 0.5f);
            assertEquals(dark, Color.luminance(activity.binding.titleText.getCurrentTextColor()) > 0.5f);
        }
    }

    @Test
    public void equalizerItemOpensTheEqualizerOnlyWhenThePlayerHasOne() {
        GlavniActivity activity = start();
        choose(activity, 6);
        // Without an equalizer, the item shows a message dialog and starts nothing.
        assertEquals("A hangszínszabályzó csak rádióhallgatás közben érhető el.",
                shadowOf((android.app.AlertDialog) dialog()).getMessage().toString());
        assertNull(started(activity));

        // Any Equalizer in the shared global unlocks the item; this one has priority 0 on audio
        // session 1.
        app.prefs.AppPrefs.equalizer = new android.media.audiofx.Equalizer(0, 1);
        choose(activity, 6);
        assertEquals(EqualizerActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void rateItemOpensTheStorePage() {
        GlavniActivity activity = start();
        // The expected store page is built from the package name, and the intent must target the
        // store app's package.
        String page = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
        choose(activity, 7);
        Intent store = started(activity);
        assertEquals(page, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void redownloadItemClearsTheListDateAndReturnsToTheStart() {
        // Seeds 12345 under key aac, so that the reset to 0 shows as a change.
        ctx.getSharedPreferences("net.radioexpert.radio.fm.hungary", 0).edit().putLong("aac", 12345L).commit();
        GlavniActivity activity = start();
        choose(activity, 9);
        // The value is already cleared when the item is chosen, before the confirmation dialog is
        // answered.
        assertEquals(0L, AppDatabases.getDataDatabase().prefs.getLong("aac", -1));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // Confirming starts MainActivity and finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactItemOpensAMailChooserAfterYes() {
        GlavniActivity activity = start();
        choose(activity, 10);
        // The mail chooser opens only after the positive button of the confirmation dialog is
        // pressed.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent chooser = started(activity);
        // Unwraps the ACTION_SENDTO intent that the chooser carries in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getDataString());
        // Only the ending of the subject is checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" (Android)"));
    }

    @Test
    public void privacyItemOpensThePolicyWhenNoConsentIsAsked() {
        GlavniActivity activity = start();
        // With consent status 1 set in setup, the item goes straight to the policy page.
        choose(activity, 11);
        Intent view = started(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.stations.example/privacy-policy/", view.getDataString());
    }

    @Test
    public void exitItemStopsThePlayerAndCloses() {
        GlavniActivity activity = start();
        choose(activity, 12);
        // The shadow application records the stop request, and the next stopped service must be
        // the player service.
        assertEquals(ServisPlayer.class.getName(), shadowOf(ctx).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sessionOffersStationCommandsButNextAndPreviousStayClosedForAFreeUser() {
        // The service is built but not created: get returns the instance without running onCreate.
        ServisPlayer service = Robolectric.buildService(ServisPlayer.class).get();
        CallbackHub hub = new CallbackHub(service, 17);
        String next = ctx.getPackageName() + ".nextStation";
        Station one = new Station();
        one.stationId = 1;
        Station two = new Station();
        two.stationId = 2;
        // Two stations with the current one first, so a step to the next station would change
        // stationId from 1 to 2.
        StationHolder.stationList = new ArrayList<>(List.of(one, two));
        AnalyticsTracker.stationId = 1;

        // A session backed by a real ExoPlayer, released at the end so that the player does not
        // outlive the test.
        MediaSession session = new MediaSession.Builder(ctx, new androidx.media3.exoplayer.ExoPlayer.Builder(ctx).build()).build();
        MediaSession.ControllerInfo controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
                "controller", 0, 0, 0, 0, false, Bundle.EMPTY);
        MediaSession.ConnectionResult connection = hub.onConnect(session, controller);
        // The next command is offered on connection, even to a free user.
        assertTrue(connection.availableSessionCommands.contains(new SessionCommand(next, Bundle.EMPTY)));
        SessionResult result = (SessionResult) com.google.common.util.concurrent.Futures.getUnchecked(
                hub.onCustomCommand(session, controller, new SessionCommand(next, Bundle.EMPTY), Bundle.EMPTY));
        assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode);
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        // False means the hub did not handle the media-next key.
        assertFalse(hub.onMediaButtonEvent(session, controller, key));
        // The station id is still 1: neither the custom command nor the next key moved playback to
        // station 2.
        assertEquals(1, AnalyticsTracker.stationId);
        session.getPlayer().release();
        session.release();
    }
}
