/*
 * Exercises the ServisPlayer playback service under Robolectric. Broadcasts prefixed with the
 * package name change station, play, stop and stop the service. The tests watch exoPlayer,
 * StateViewModel, the notification and StandInServer's request log. setUp resets static Globals
 * and the view model and copies translate.db so status texts such as pauza resolve. It also starts
 * StandInServer and registers a shadow MP3 decoder that copies input to output, so playback can
 * reach playing. Services come from controller(), which records them for tearDown. Because player
 * work runs partly off the main thread, waits go through runUntil rather than a single idle.
 */
package com.solvaro.ostalo

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import app.callbacks.CallbackHub
import app.data.AppDatabases
import app.data.Station
import app.data.StationHolder
import app.data.StateViewModel
import common.Globals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import player.MediaPlayerEngine
import player.PlayerBuilder
import radio.StationConstants
import standin.StandInServer
import java.time.Duration

/** The player service: play, stop, HLS, next/previous for free users, unplugging, sleep timer, recent list. */
@RunWith(RobolectricTestRunner::class)
class ServisPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName
    /**
     * Requests for this URL appear in StandInServer.hits(), which the first test checks by path.
     */
    private val stream = "http://stream.streamhub.example/dunapop.mp3"
    /**
     * Every service built by controller(), so tearDown can destroy those still running.
     */
    private val services = ArrayList<ServiceController<ServisPlayer>>()

    @Before
    fun setUp() {
        // Static state from earlier tests is cleared: the equalizer, the sleep time and the shared
        // view model.
        Globals.equalizer = null
        Globals.pauseAtMillis = 0
        StateViewModel.instance = null
        // what MainActivity does at start-up: translate.db from the assets, language "hu"
        val translations = app.getDatabasePath("translate.db")
        translations.parentFile!!.mkdirs()
        app.assets.open("translate.db").use { input -> translations.outputStream().use { input.copyTo(it) } }
        Globals.language = "hu"
        StandInServer.start()
        // the device's part: an audio decoder for the streams' format (MP3), passing the data through
        val format = MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 1)
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()
            ).build()
        )
        // Buffers are 65 536 bytes, and the lambda passes each input buffer to output unchanged,
        // which is enough for the player to advance.
        ShadowMediaCodec.addDecoder(MimeTypes.AUDIO_MPEG, ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
    }

    @After
    fun tearDown() {
        // Only services that did not stop themselves are destroyed, so no player keeps running
        // into the next test.
        services.filter { !shadowOf(it.get()).isStoppedBySelf }.forEach { it.destroy() }
    }

    private fun controller() = Robolectric.buildService(ServisPlayer::class.java).create().also { services.add(it) }

    private fun service(): ServisPlayer = controller().get()

    private fun text(key: String) = AppDatabases.strings().text(key)

    /**
     * The status text the service publishes; while playing it holds the station name and song
     * title joined by " - ".
     */
    private fun status() = StateViewModel.instance.vc.value

    private fun runUntil(condition: () -> Boolean): Boolean {
        // The deadline is 20 s in nanoseconds. Each round advances the looper clock by 20 ms and
        // sleeps 5 ms so player threads can post back.
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // The condition is checked once more, so a timeout gives false to assertTrue instead of
        // throwing.
        return condition()
    }

    private fun command(action: String, name: String = "", url: String = "", play: String = "") {
        // The action is prefixed with the package name and the broadcast is limited to this
        // package. All three extras are always sent, empty when not given.
        app.sendBroadcast(Intent("$pkg.$action").setPackage(pkg)
            .putExtra("nameRadioStation", name).putExtra("streamRadioStation", url).putExtra("playRadioStation", play))
        // Idling delivers the broadcast and runs its main-thread work before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun playing(service: ServisPlayer): ServisPlayer {
        // StationConstants is set to the same name and URL as the broadcast, so code reading the
        // current station agrees with it.
        StationConstants.name = "Duna Pop Rádió"
        StationConstants.streamUrl = stream
        command("changeStation", StationConstants.name, stream, "play")
        assertTrue(runUntil { service.exoPlayer.isPlaying })
        return service
    }

    @Test
    fun playReachesPlayingOnAStationOfTheServer() {
        StandInServer.clearHits()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = playing(service())
        assertEquals(Player.STATE_READY, service.exoPlayer.playbackState)
        assertTrue(StandInServer.hits().any { it.path() == "/dunapop.mp3" })
        // the listener stats are sent as soon as playing starts
        assertTrue(runUntil { StandInServer.hits().any { it.path() == "/stats/station-online/" } })
        // mutedState is true while playing; the stop tests expect false.
        assertEquals(true, StateViewModel.instance.mutedState.value)
        // the stream's ICY title and bitrate reach the main screen's state
        assertTrue(runUntil { status() == "Duna Pop Rádió - Sample tone" })
        assertEquals(64000, StateViewModel.instance.intState.value)
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        assertEquals(ServisPlayer.statusText, service.notification.extras.getCharSequence("android.title").toString())
        // with the permission, each update is posted too
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals(ServisPlayer.statusText, posted.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun switchingPlayersReleasesTheOldSession() {
        val service = service()
        val first = service.mediaSession
        val other = MediaPlayerEngine(PlayerBuilder(app))
        service.switchPlayer(other)
        assertTrue(service.mediaSession.player === other)
        // a session's id is free again only once that session is released
        MediaSession.Builder(app, other).setId(first.id).build().release()
        other.release()
    }

    @Test
    fun stopStopsPlayback() {
        val service = playing(service())
        // Only the play extra changes; station and URL stay the same.
        command("changeStation", StationConstants.name, stream, "stop")
        assertFalse(service.exoPlayer.playWhenReady)
        assertEquals(Player.STATE_IDLE, service.exoPlayer.playbackState)
        assertEquals(text("pauza"), status())
        assertEquals(false, StateViewModel.instance.mutedState.value)
    }

    @Test
    fun stopServiceReleasesThePlayer() {
        val controller = controller()
        val service = playing(controller.get())
        command("stopService")
        // stopService makes the service stop itself. The release, the cleared equalizer and
        // mutedState are checked only after destroy() runs the teardown.
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertTrue(service.exoPlayer.isReleased)
        assertEquals(null, Globals.equalizer)
        assertEquals(false, StateViewModel.instance.mutedState.value)
    }

    @Test
    fun hlsSamplePlays() {
        StandInServer.clearHits()
        val service = service()
        command("changeStation", "Kisalföld HLS", "http://stream.streamhub.example/hls/live.m3u8", "play")
        assertTrue(runUntil { service.exoPlayer.isPlaying })
        // A request for a segment shows the playlist was followed through the HLS path, not
        // fetched as one plain stream.
        assertTrue(StandInServer.hits().any { it.path() == "/hls/seg0.ts" })
    }

    @Test
    fun emptyUrlPlaysTheBundledAsset() {
        val service = service()
        // An empty URL makes the service play the st.mp3 asset, which shows in both
        // currentStreamUrl and the media item.
        command("changeStation", "", "", "play")
        assertEquals("file:///android_asset/st.mp3", ServisPlayer.currentStreamUrl)
        assertEquals("file:///android_asset/st.mp3", service.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun nextAndPreviousStayClosedForAFreeUser() {
        val service = playing(service())
        // Two stations give a next step somewhere to go, with station 1 as the current one.
        StationHolder.stationList = arrayListOf(
            Station().apply { stationId = 1; name = "A"; streamUrl = stream },
            Station().apply { stationId = 2; name = "B"; streamUrl = stream })
        StationConstants.stationId = 1
        command("nextStation")
        val session = service.mediaSession
        // A test-only controller info lets the hub's session callbacks be called directly.
        val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(pkg, 0, 0, 0, 0, false, Bundle.EMPTY)
        val hub = CallbackHub(service, 17)
        hub.onCustomCommand(session, controller, SessionCommand("$pkg.nextStation", Bundle.EMPTY), Bundle.EMPTY)
        val key = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, 87))
        // The key is reported as not handled. The following checks show that neither the
        // broadcast, the custom command nor the key changed the station or its name.
        assertFalse(hub.onMediaButtonEvent(session, controller, key))
        assertEquals(1, StationConstants.stationId)
        assertEquals("Duna Pop Rádió", ServisPlayer.currentStationName)
        // the notification and the session offer only play/pause and stop
        assertEquals(2, service.notification.actions.size)
        assertEquals(1, session.customLayout.size)
    }

    @Test
    fun unpluggingHeadphonesPauses() {
        val service = playing(service())
        // The service may pause after the broadcast has been handled, which is why runUntil is
        // used.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        assertTrue(runUntil { !service.exoPlayer.playWhenReady })
        assertEquals(text("pauza"), status())
    }

    @Test
    fun sleepTimerStopsPlaybackOnlyWhenDue() {
        val service = playing(service())
        // Set one hour ahead, the sleep time must not pause playback on a tick.
        Globals.pauseAtMillis = System.currentTimeMillis() + 3_600_000L
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.exoPlayer.playWhenReady)
        // Set one second in the past, the next tick pauses playback and resets pauseAtMillis to 0.
        Globals.pauseAtMillis = System.currentTimeMillis() - 1_000L
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        assertTrue(runUntil { !service.exoPlayer.playWhenReady })
        assertEquals(0L, Globals.pauseAtMillis)
    }

    @Test
    fun savedEqualizerBandsAreHeardWhenEnabled() {
        AppDatabases.settings().setEqualizerEnabled(true)
        // aai maps a band index to an offset above the lowest level. For example, with a range
        // minimum of −1500, band 0 is expected at −1200.
        AppDatabases.settings().prefs.edit().putString("aai", "{\"0\":\"300\"}").commit()
        playing(service())
        val equalizer = Globals.equalizer!!
        assertTrue(equalizer.enabled)
        assertEquals((equalizer.bandLevelRange[0] + 300).toShort(), equalizer.getBandLevel(0))
    }

    @Test
    fun recentListKeeps31NewestFirst() {
        val service = service()
        val db = AppDatabases.database().writableDatabase
        // Ids 1 to 31 hold stations 101 to 131, so the list starts full.
        for (i in 1..31) db.execSQL("INSERT INTO trecent (id, stationid) VALUES (?, ?)", arrayOf(i, 100 + i))
        // addRecentStation suspends, so it is launched on IO and awaited through job.isCompleted.
        val job = CoroutineScope(Dispatchers.IO).launch { service.addRecentStation(Station().apply { stationId = 7 }) }
        assertTrue(runUntil { job.isCompleted })
        val rows = db.rawQuery("SELECT stationid FROM trecent ORDER BY id", null)
        val ids = generateSequence { if (rows.moveToNext()) rows.getInt(0) else null }.toList()
        rows.close()
        // There are still 31 rows: station 7 comes first and the last is 130, so 131, the oldest
        // at id 31, was dropped.
        assertEquals(31, ids.size)
        assertEquals(7, ids[0])
        assertEquals(130, ids[30])
    }
}
