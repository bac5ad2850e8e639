/*
 * Drives the main screen's player controls under Robolectric and checks what each control sends or
 * shows. Play and stop choose between a changeStation broadcast and starting or stopping
 * ServisPlayer, depending on whether ActivityManager reports that service as running. Mute and the
 * seek bar act on the music stream volume, while share and the info button build an intent or a
 * dialog from the chosen station and its bitrate. The back key and the StateViewModel fields
 * decide what the screen shows. A station is chosen by writing AnalyticsTracker's static fields,
 * and freeUserWithTranslations resets the statics each test depends on.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.data.AnalyticsTracker;
import app.data.StateViewModel;
import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's player controls: play, stop, mute, volume, share, data use, back key, state. */
@RunWith(RobolectricTestRunner.class)
public class MainControlsTest {
    /**
     * Hungarian toast text expected from play or share while no station is chosen.
     */
    static final String NO_STATION = "Nem választott rádióállomást";
    Application app;
    AudioManager audio;

    @Before
    public void freeUserWithAds() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Runs before every test, so each test starts with a fresh database copy, reset statics
        // and the free-with-ads choice made.
        freeUserWithTranslations();
    }

    /** What MainActivity does at start-up (translate.db from the assets, language "hu"), for a free user with ads. */
    public static void freeUserWithTranslations() {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File db = app.getDatabasePath("translate.db");
        db.getParentFile().mkdirs();
        // A failed copy is rethrown as an AssertionError, since this static helper declares no
        // checked exception.
        try (java.io.InputStream in = app.getAssets().open("translate.db"); java.io.FileOutputStream out = new java.io.FileOutputStream(db)) {
            in.transferTo(out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        common.Globals.language = "hu";
        common.ResultUtils.initialized = false;
        // A fresh start: no activity registered with AppCompat (those of earlier tests, each with its own
        // Application, stay registered until destroyed, and a night-mode change would recreate them) and
        // the theme that follows the system, whatever an earlier test chose.
        org.robolectric.util.ReflectionHelpers.<java.util.Collection<?>>getStaticField(
                androidx.appcompat.app.AppCompatDelegate.class, "sActiveDelegates").clear();
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Writes "aat" into the app's named data preferences, the same flag AdsConsentTest sets
        // for the free version with ads.
        app.getSharedPreferences("net.radioexpert.radio.fm.hungary", 0).edit().putBoolean("aat", true).commit();
        AnalyticsTracker.stationId = 0;
        // Clearing the view model instance keeps no player state from an earlier test.
        StateViewModel.instance = null;
    }

    static GlavniActivity start() {
        GlavniActivity activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();
        // setup() returns after resume; idling the main looper then runs whatever the activity
        // posted during start-up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fills the static fields that play, share and the info dialog read as the current station.
     */
    static void chooseStation() {
        AnalyticsTracker.stationId = 7;
        AnalyticsTracker.stationName = "Radio X";
        AnalyticsTracker.streamUrl = "http://127.0.0.1:1/x.mp3";
        AnalyticsTracker.stationWebPath = "/radio-x";
    }

    void serviceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new android.content.ComponentName(app, ServisPlayer.class);
        // One entry for ServisPlayer makes the service look running; an empty list makes it look
        // stopped.
        List<ActivityManager.RunningServiceInfo> list = running ? Collections.singletonList(info) : Collections.emptyList();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    Intent lastChangeStation() {
        Intent last = null;
        // Scans every broadcast sent so far and keeps the last one with the package's
        // changeStation action, or returns null if there is none.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ((app.getPackageName() + ".changeStation").equals(i.getAction())) last = i;
        }
        return last;
    }

    static Dialog dialog() {
        // Dialogs may be posted rather than shown at once, so the looper is idled before the
        // latest one is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void playStartsTheServiceWithTheStationOrSendsPlay() {
        GlavniActivity activity = start();
        // Drains the services started during start-up, so the next getNextStartedService call can
        // only see one started by the click.
        while (shadowOf(app).getNextStartedService() != null) { }
        activity.binding.playButton.performClick();
        assertEquals(NO_STATION, ShadowToast.getTextOfLatestToast());
        // Without a station, play only shows the toast and starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        chooseStation();
        activity.binding.playButton.performClick();
        assertEquals(ServisPlayer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The play broadcast follows the service start after a delay; advancing the clock 600 ms
        // lets it be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("play", lastChangeStation().getStringExtra("playRadioStation"));
        assertEquals("http://127.0.0.1:1/x.mp3", lastChangeStation().getStringExtra("streamRadioStation"));

        serviceRunning(true);
        // Old broadcasts are cleared so the one found comes from this click. With the service
        // running, play only broadcasts the station's name and starts no service.
        shadowOf(app).clearBroadcastIntents();
        activity.binding.playButton.performClick();
        assertEquals("Radio X", lastChangeStation().getStringExtra("nameRadioStation"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void stopSendsStopToARunningServiceOrStopsIt() {
        GlavniActivity activity = start();
        chooseStation();
        serviceRunning(true);
        activity.binding.pauseButton.performClick();
        // A running service gets a "stop" broadcast; a stopped one is handed to stopService
        // instead, as the next check shows.
        assertEquals("stop", lastChangeStation().getStringExtra("playRadioStation"));

        serviceRunning(false);
        activity.binding.pauseButton.performClick();
        assertEquals(ServisPlayer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void muteSavesAndZeroesTheVolumeThenRestoresIt() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        GlavniActivity activity = start();
        activity.binding.muteButton.performClick();
        // The first click keeps 9 and sets the stream to 0; the second click puts 9 back.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.binding.muteButton.performClick();
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void volumeSeekBarSetsTheVolumeAndFollowsIt() {
        GlavniActivity activity = start();
        // The user moves the bar four steps to the right.
        for (int i = 0; i < 4; i++) {
            activity.binding.volumeSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Delivered as the system delivers it to a receiver the activity registered: with the activity as context.
        activity.getVolumeReceiver().onReceive(activity, new Intent("android.media.VOLUME_CHANGED_ACTION"));
        // The receiver copies the volume of 0 into the bar and switches the mute button's drawable
        // to the resource id checked next.
        assertEquals(0, activity.binding.volumeSeekBar.getProgress());
        assertEquals(2131231265, shadowOf(activity.binding.muteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOffersTheStationsNameAndWebPage() {
        GlavniActivity activity = start();
        activity.binding.shareButton.performClick();
        assertEquals(NO_STATION, ShadowToast.getTextOfLatestToast());

        chooseStation();
        activity.binding.shareButton.performClick();
        // Share opens a chooser that wraps an ACTION_SEND text intent; the text holds the station
        // name and a web address ending in its web path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Radio X") && text.contains("https://www.stations-app.example/radio-x"));
    }

    @Test
    public void dataUseDialogGivesMegabytesPerMinuteAndHourFromTheBitrate() {
        GlavniActivity activity = start();
        chooseStation();
        // A bitrate of 0 gives no data-use dialog: the latest dialog is the same object before and
        // after the click.
        activity.pendingState = 0;
        Dialog before = dialog();
        activity.binding.infoButton.performClick();
        assertTrue(before == dialog());

        // 128 kbit/s = 16 kB/s: 960 kB a minute = 0.94 MB, 57600 kB an hour = 56.25 MB.
        activity.pendingState = 128000;
        activity.binding.infoButton.performClick();
        assertEquals("Radio X: kb. 0.94 MB percenként, 56.25 MB óránként.", message(dialog()));
        // 320 kbit/s = 40 kB/s, so a minute is 2400 kB / 1024 = 2.34375 MB, shown as 2.34, and an
        // hour is 144000 kB = 140.625 MB, shown as 140.62.
        activity.pendingState = 320000;
        activity.binding.infoButton.performClick();
        assertEquals("Radio X: kb. 2.34 MB percenként, 140.62 MB óránként.", message(dialog()));
    }

    @Test
    public void backKeyWhilePlayingAsksWhetherToKeepPlaying() {
        GlavniActivity keep = start();
        // With mutedState true the screen shows the pause button, as while playing, which is the
        // state in which back asks whether to keep playing.
        StateViewModel.getInstance().mutedState.setValue(true);
        keep.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so the button's effects run: the positive answer finishes the activity and
        // leaves ServisPlayer running.
        dialog();
        assertTrue(keep.isFinishing());
        assertNull(shadowOf(app).getNextStoppedService());

        GlavniActivity stop = start();
        StateViewModel.getInstance().mutedState.setValue(true);
        stop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative answer also finishes the activity, but it stops ServisPlayer.
        dialog();
        assertTrue(stop.isFinishing());
        assertEquals(ServisPlayer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenFollowsThePlayerState() {
        GlavniActivity activity = start();
        StateViewModel state = StateViewModel.getInstance();
        state.mutedState.setValue(true);
        // mutedState true shows pause and hides play; false reverses this and hides the info
        // button again.
        assertEquals(View.INVISIBLE, activity.binding.playButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.pauseButton.getVisibility());
        // intState carries the bitrate: 128000 shows the info button and is copied to
        // pendingState, which the data-use dialog reads.
        state.intState.setValue(128000);
        assertEquals(View.VISIBLE, activity.binding.infoButton.getVisibility());
        assertEquals(128000, activity.pendingState);
        state.mutedState.setValue(false);
        assertEquals(View.VISIBLE, activity.binding.playButton.getVisibility());
        assertEquals(View.GONE, activity.binding.infoButton.getVisibility());

        // errorState sets the subtitle and volumeState the title; a null title falls back to a
        // fixed Hungarian text.
        state.errorState.setValue("Radio X");
        assertEquals("Radio X", activity.binding.subtitleText.getText().toString());
        state.volumeState.setValue("Artist - Song");
        assertEquals("Artist - Song", activity.binding.titleText.getText().toString());
        state.volumeState.setValue(null);
        assertEquals("Élő rádiót hallgat", activity.binding.titleText.getText().toString());
        // playingState becomes the progress bar's value.
        state.playingState.setValue(40);
        assertEquals(40, activity.binding.progressBar.getProgress());
        // From the third failed connection on, the user is told to check the connection.
        state.seekState.setValue(3);
        assertEquals("Ellenőrizze az internetkapcsolatot", message(dialog()));
    }
}
