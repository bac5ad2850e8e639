/*
 * Runs a radio player as a foreground media service. onCreate builds a media player engine, starts
 * loading CastHub on a one-thread executor, takes a wake lock, registers broadcast receivers,
 * creates a media session around the current player and builds the first notification before
 * calling startForeground. playStation turns a station name and stream URL into an HLS or
 * progressive source on the engine, or into a media item on the cast device player. The previous
 * and next methods walk StationHolder.stationList and record each choice in the trecent table.
 * Player callbacks write the companion's status fields and the shared StateViewModel, then rebuild
 * the notification, whose buttons send broadcasts with the actions the StationControlReceiver
 * registered here listens for.
 */
package com.solvaro.ostalo

import app.ui.ConsumerAdapter
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.metadata.icy.IcyHeaders
import callbacks.CastSetupCallback
import cast.CastAvailabilityListener
import cast.CastDevicePlayer
import castkit.CastHub
import castkit.loadShared
import castkit.CastSessionListener
import castkit.CastSessions
import castkit.SessionListenerBridge
import channels.ChannelSupport
import checks.Threads
import com.google.common.collect.ImmutableList
import com.solvaro.GlavniActivity
import com.solvaro.R
import androidx.media3.datasource.DefaultDataSource.Factory as on
import com.google.android.gms.internal.cast.u_2
import com.google.android.gms.internal.measurement.Q1_2
import common.Preconditions
import compat.ContextHelper
import drm.DrmProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logs.CrashReporter
import media.AudioSettings
import media.ClipSettings
import media.ClipSettingsBuilder
import media.DrmSettings
import media.LiveSettings
import media.LiveSettingsBuilder
import media.MediaEntry
import media.MediaInfo
import media.MediaInfoBuilder
import media.PlaybackError
import media.PlaybackProperties
import media.PlayerControl
import media.PlayerEventListener
import media.RequestInfo
import media.TimedMetadata
import media.TrackGroupInfo
import media.TrackSet
import media.drm
import media.getGroup
import media.properties
import app.callbacks.CallbackHub
import notify.NotificationBuilder
import okhttp3.OkHttpClient
import org.json.JSONObject
import player.MediaPlayerEngine
import player.PlayerBuilder
import app.data.AppDatabases
import app.data.History
import app.data.NotificationHelper
import app.data.OnlineStatsTimer
import app.data.PlayerCallbacks
import app.data.StateViewModel
import app.data.Station
import radio.StationConstants
import app.data.StationHolder
import receivers.SystemEventReceiver
import session.CachedBitmapLoader
import session.CustomCommand
import session.PlaybackSessionService
import session.PlayerSession
import session.SessionButton
import session.SessionControllerInfo
import session.SessionIntents
import shared.ExtractorFactoryWrapper
import shared.StationControlReceiver
import source.ProgressiveSource
import state.AppPrefs
import state.ViewModels
import style.SessionMediaStyle
import tasks.TaskRunners
import java.io.ByteArrayOutputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.Executors
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class ServisPlayer : PlaybackSessionService(), CastAvailabilityListener, PlayerEventListener  {

    /**
     * Started when playback begins and cancelled on pause, on each playStation call and in
     * onDestroy. It is created in onCreate before any playStation call, since playStation cancels
     * it unconditionally.
     */
    lateinit var timerBrojOnline: OnlineStatsTimer
    /**
     * Time in milliseconds at the last setupMediaSession call. Its decimal string is the session
     * id, so each rebuilt session gets a new id.
     */
    var sessionTimestamp: Long = 0L

    /**
     * Set by onMetadata and cleared by playStation and on pause. While it is true, a start of
     * playback leaves the current track text in place instead of writing the live-radio text.
     */
    var metadataReceived = false
    /**
     * Used both as the id of the channel created in onCreate on Android O and later and as the
     * channel of every notification built in updateNotification, so the two must match.
     */
    val notificationChannelId = "PlayerService"

    /**
     * These two receivers are registered in onCreate for AUDIO_BECOMING_NOISY and TIME_TICK
     * respectively, and unregistered in onDestroy.
     */
    val noisyReceiver: SystemEventReceiver = SystemEventReceiver(2)
    val timeTickReceiver: SystemEventReceiver = SystemEventReceiver(3)
    /**
     * Listens for the changeStation, stopService, nextStation and prevStation broadcasts that the
     * notification buttons send. It is registered in onCreate and unregistered in onDestroy.
     */
    lateinit var mojRisiverExterni: StationControlReceiver

    /**
     * PNG bytes of the launcher foreground image, encoded once in onCreate and attached as artwork
     * to every media item that playStation builds.
     */
    lateinit var ikonicaZaMedijaSesijuBArray: ByteArray
    /**
     * Rebuilt by every updateNotification call, even when posting is skipped for lack of
     * permission, so startForeground in onCreate always has a value.
     */
    lateinit var notification: Notification
    lateinit var exoPlayer: MediaPlayerEngine
    lateinit var castPlayer: CastDevicePlayer
    /**
     * Null until setupMediaSession or switchPlayer assigns it. After that it is the engine or the
     * cast device player, and playStation chooses its source path by comparing it with exoPlayer.
     */
    var currentPlayer: PlayerControl? = null
    /**
     * Created in onCreate with a PlayerCallbacks argument and shared by the HLS and progressive
     * sources built in playStation.
     */
    lateinit var dataSourceFactory: on

    /**
     * Partial wake lock acquired in onCreate with a time limit and released in onDestroy if still
     * held.
     */
    lateinit var wakeLock: PowerManager.WakeLock
    lateinit var mediaSession: PlayerSession

    /**
     * Assigned once in the init block below and not changed afterwards.
     */
    @JvmField
    val httpClient: OkHttpClient

    init {
        // platform trust store and default host name checks
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagers, SecureRandom())

        val clientBuilder = OkHttpClient.Builder()
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        // The first trust manager from the default factory is passed to OkHttp with the socket
        // factory built from the same array. The cast throws ClassCastException if that entry is
        // not an X509TrustManager.
        val trustManager: TrustManager = trustManagers[0]

        clientBuilder.sslSocketFactory(
            sslSocketFactory,
            trustManager as X509TrustManager
        )
        httpClient = clientBuilder.build()
    }

    // moves the station to the top of the recently played list (at most 31 rows are kept)
    suspend fun addRecentStation(stanica: Station) {

        val helper: SQLiteOpenHelper = AppDatabases.database()
        // The station's existing row is removed first, so the station appears only once after the
        // rewrite below.
        helper.writableDatabase.execSQL("DELETE FROM trecent WHERE stationid=?", arrayOf(stanica.stationId.toString()))

        val recentStations = ArrayList<History>()
        // The played station is put at the head of the list. The id given here is not written,
        // since rows get new ids from their list position.
        recentStations.add(History(1, stanica.stationId))

        // The remaining rows are appended in ascending id order, so the old order is kept after
        // the new head.
        val rtrecent: Cursor = AppDatabases.database().readableDatabase.rawQuery("SELECT * FROM trecent ORDER BY id", null)
        if (rtrecent.moveToFirst()) {
            do {
                val history = History(0, 0)
                var index = rtrecent.getColumnIndex("id")
                val newHistoryId: Int? = if (rtrecent.isNull(index)) {
                    null
                } else {
                    rtrecent.getInt(index)
                }
                // A NULL id or station id is read as 0.
                history.historyId = newHistoryId ?: 0
                index = rtrecent.getColumnIndex("stationid")
                val newStationId: Int? = if (rtrecent.isNull(index)) {
                    null
                } else {
                    rtrecent.getInt(index)
                }
                history.stationId = newStationId ?: 0
                recentStations.add(history)
            } while (rtrecent.moveToNext())
        }
        rtrecent.close()

        // The whole table is cleared and rewritten with ids renumbered from 1. Example: with rows
        // (1,A), (2,B), (3,C), playing station C deletes C's row, the list becomes [C, A, B], and
        // the rows are written back as (1,C), (2,A), (3,B).
        AppDatabases.database().writableDatabase.execSQL("DELETE FROM trecent")

        val transaction = AppDatabases.database().writableDatabase
        try {
            transaction.beginTransaction()
            for (i in 0 until recentStations.size) {
                // Only list positions 0 to 30 are written, so at most 31 rows remain and any
                // entries past that are dropped.
                if (i <= 30) {
                    val recentStation = recentStations[i]
                    val contentValues = ContentValues()
                    contentValues.put("id", i + 1)
                    contentValues.put("stationid", recentStation.stationId)
                    transaction.insert("trecent", null, contentValues)
                }
            }
            transaction.setTransactionSuccessful()
        } catch (e: Exception) {
            // On an exception the transaction is not marked successful, so endTransaction rolls
            // back the inserts made inside it.
            CrashReporter.logError()
        } finally {
            transaction.endTransaction()
        }

        withContext(Dispatchers.Main) {
        }
    }

    /**
     * Reports the failure by marking playback stopped, writing the
     * "radio_stanica_trenutno_ne_emituje" text to the view model and to statusText, and rebuilding
     * the notification with the play button, whose broadcast carries "play".
     */
    override fun onPlayerError(error: PlaybackError) {

        // Creates and stores the shared StateViewModel if none exists yet. The same idiom recurs
        // throughout this class.
        val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
        globalViewModel.setPlaying(false)
        val globalViewModel3 = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
        globalViewModel3.vc.f(AppDatabases.strings().text("radio_stanica_trenutno_ne_emituje"))

        statusText = AppDatabases.strings().text("radio_stanica_trenutno_ne_emituje")

        updateNotification(currentStationName, statusText, true)

    }

    override fun onGetSession(
        controllerInfo: SessionControllerInfo
    ): PlayerSession {
        // Builds the session on the first request if onCreate has not already done so. Later calls
        // return the session last built by setupMediaSession.
        if (!::mediaSession.isInitialized) {
            setupMediaSession()
        }
        return mediaSession

    }

    fun setupMediaSession() {


        // Defaults to the engine, so exoPlayer must be initialized before the first call. onCreate
        // builds it first.
        if(currentPlayer == null) {

            currentPlayer = exoPlayer

        }

        val sessionExtras = Bundle.EMPTY

        // The custom commands reuse the broadcast action strings of the notification buttons.
        val playCommand = CustomCommand("${packageName}.prevStation", Bundle())

        val playAction = SessionButton(
            playCommand,
            -1,
            R.drawable.round_skip_previous_30,
            null,
            "Pretnodna",
            sessionExtras,
            false
        )

        val playCommand2 = CustomCommand("${packageName}.nextStation", Bundle())

        val playAction2 = SessionButton(
            playCommand2,
            -1,
            R.drawable.round_skip_next_30,
            null,
            "Naredna",
            sessionExtras,
            false
        )

        val stopCommand = CustomCommand("${packageName}.stopService", Bundle())

        val stopAction = SessionButton(
            stopCommand,
            -1,
            R.drawable.abc_ab_share_pack_mtrl_alpha,
            null,
            "Ugasi player",
            sessionExtras,
            false
        )

        // previous / next buttons are offered only for the "aar" marker value
        val customLayout = if (AppDatabases.settings().prefs.getLong("aar", 0L) == 1735685997971L) {
            ImmutableList.of(playAction, playAction2, stopAction)
        } else {
            ImmutableList.of(stopAction)
        }

        // This timestamp is also used as the session id below.
        sessionTimestamp = System.currentTimeMillis()

        val player = currentPlayer!!
        // Throws if the player cannot advertise a session, so a session is never built around such
        // a player.
        Preconditions.checkArgument(player.canAdvertiseSession())

        val sessionId = sessionTimestamp.toString()
        val callback = CallbackHub(this, 17)
        val pendingIntent: PendingIntent = createActivityIntent()
        // From API 31 the content intent must be an activity PendingIntent, and checkArgument
        // throws otherwise. createActivityIntent always produces one.
        if (Util.SDK_INT >= 31) {
            Preconditions.checkArgument(SessionIntents.isActivity(pendingIntent))
        }

        val layout = ImmutableList.copyOf(customLayout)
        // Artwork bitmaps for the session are loaded through a DataSourceBitmapLoader wrapped in
        // CachedBitmapLoader.
        val bitmapLoader = CachedBitmapLoader(DataSourceBitmapLoader(this))

        // the session built before (around the other player) is released, so only one stays registered
        if (::mediaSession.isInitialized) {
            mediaSession.release()
        }
        // The new session is stored before any later notification is built, since
        // updateNotification wraps mediaSession in its style.
        mediaSession = PlayerSession(this, sessionId, player, pendingIntent, layout, callback, sessionExtras, sessionExtras,
            bitmapLoader, true, false)


    }

    /**
     * Request code 0 and an intent with no extras mean every call yields the same PendingIntent
     * for GlavniActivity. From API 31 a mutability flag is required, and FLAG_IMMUTABLE supplies
     * it.
     */
    fun createActivityIntent(): PendingIntent {
        val intent = Intent(applicationContext, GlavniActivity::class.java)

        return PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    fun playPreviousStation() {

        CrashReporter.trace(arrayOf())

        // Returns -1 when the current station id is not in the list, and the guard below treats
        // that as no move.
        val curIndex = StationHolder.stationList.indexOfFirst { it.stationId == StationConstants.stationId }
        val nextIndex = curIndex - 1

        // There is no wrap-around. At index 0 the target is -1 and nothing happens; with five
        // stations and the current one at index 3, the station at index 2 is played.
        if (curIndex >= 0 && nextIndex >= 0 && nextIndex < StationHolder.stationList.size) {

            // StationConstants is updated before playStation, because updateNotification copies
            // its name and stream URL into the extras of the play/stop button.
            StationConstants.stationId = StationHolder.stationList[nextIndex].stationId
            StationConstants.name = StationHolder.stationList[nextIndex].name
            StationConstants.streamUrl = StationHolder.stationList[nextIndex].streamUrl
            StationConstants.genre = StationHolder.stationList[nextIndex].webPath
            StationConstants.info = StationHolder.stationList[nextIndex].country
            StationConstants.favorite = StationHolder.stationList[nextIndex].favorite
            playStation(StationConstants.name, StationConstants.streamUrl, true)

            val station = Station.copy(StationHolder.stationList[nextIndex])

            val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
            // The new station name is passed to errorState of the shared view model.
            globalViewModel.errorState.f(StationConstants.name)

            // The history rewrite runs on the IO dispatcher, off the calling thread. A new scope
            // is created for each call and is not kept.
            CoroutineScope(Dispatchers.IO).launch {
                addRecentStation(station)
            }


        }


    }



    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

        // The view model first mirrors the requested state. Later branches may override it to
        // false for local files.
        ViewModels.global().setPlaying(playWhenReady)
        var text = " "

        // The live-radio text is written only if no metadata has arrived yet, so a track title
        // already shown is kept.
        if (playWhenReady && !metadataReceived) {

            val status: String
            // The file:/ test also matches the bundled asset that playStation substitutes for an
            // empty stream, so playing that file is reported as not playing, with a blank status.
            if (!currentStreamUrl.startsWith("file:/") && currentStreamUrl != "") {

                val globalViewModel = ViewModels.global()
                globalViewModel.vc.f(AppDatabases.strings().text("slusate_radio_uzivo"))

                status = AppDatabases.strings().text("slusate_radio_uzivo")

            } else {

                ViewModels.global().setPlaying(false)
                ViewModels.global().vc.f(" ")
                status = " "

            }

            statusText = status
            updateNotification(currentStationName, status, false)

        }

        if (playWhenReady) {
            if (currentStreamUrl.startsWith("file:/") || currentStreamUrl == "") {
                ViewModels.global().setPlaying(false)
            }

            // The timer runs only while playback is wanted, and the pause branch cancels it.
            timerBrojOnline.start()

            CoroutineScope(Dispatchers.Main).launch {
            }

            // playStation mutes the engine when the equalizer is enabled. Both branches set the
            // volume back to full, the second by posting the call to the main thread.
            if (!AppDatabases.settings().equalizerEnabled()) {
                exoPlayer.setVolume(1.0f)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    // bring the volume back once playback has started
                    exoPlayer.setVolume(1.0f)
                }
            }

        } else {

            // Pausing a local file clears the status and leaves text as a single space. Pausing a
            // stream shows the pause text.
            if (currentStreamUrl.startsWith("file:/")) {
                ViewModels.global().setPlaying(false)
                ViewModels.global().vc.f(" ")

            } else {

                val globalViewModel = ViewModels.global()
                globalViewModel.vc.f(AppDatabases.strings().text("pauza"))

                text = AppDatabases.strings().text("pauza")

            }

            // Clearing metadataReceived here means the next start shows the live-radio text until
            // new metadata arrives.
            statusText = text
            updateNotification(currentStationName, text, true)
            timerBrojOnline.cancel()
            metadataReceived = false
        }
    }

    fun switchPlayer(player: PlayerControl) {

        // Switching to the player already in use does nothing, so the stream is not restarted.
        if(currentPlayer == player) return
        // The old player is stopped before the session is rebuilt around the new one.
        currentPlayer?.stop()
        currentPlayer = player

        setupMediaSession()

        updateNotification(currentStationName, currentStreamUrl, true)

        // Every branch restarts the current station on the new player through playStation, which
        // picks the engine or cast path by comparing currentPlayer with exoPlayer.
        if (::castPlayer.isInitialized) {
            if(currentPlayer == castPlayer) {

              playStation(currentStationName, currentStreamUrl, true)

            } else {

                playStation(currentStationName, currentStreamUrl, true)

            }
        } else {

            playStation(currentStationName, currentStreamUrl, true)

        }
    }

    fun playNextStation() {

        CrashReporter.trace(arrayOf())

        val curIndex = StationHolder.stationList.indexOfFirst { it.stationId == StationConstants.stationId }
        val nextIndex = curIndex + 1
        // The last station has no successor. With five stations and the current one at index 4,
        // the target 5 fails the size check and nothing happens.
        if (curIndex >= 0 && nextIndex >= 0 && nextIndex < StationHolder.stationList.size) {

            // As in playPreviousStation, StationConstants is filled before playStation so the
            // notification extras point at the new station.
            StationConstants.stationId = StationHolder.stationList[nextIndex].stationId
            StationConstants.name = StationHolder.stationList[nextIndex].name
            StationConstants.streamUrl = StationHolder.stationList[nextIndex].streamUrl
            StationConstants.genre = StationHolder.stationList[nextIndex].webPath
            StationConstants.info = StationHolder.stationList[nextIndex].country
            StationConstants.favorite = StationHolder.stationList[nextIndex].favorite

            playStation(StationConstants.name, StationConstants.streamUrl, true)

            val station = Station.copy(StationHolder.stationList[nextIndex])

            val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }

            globalViewModel.errorState.f(StationConstants.name)

            CoroutineScope(Dispatchers.IO).launch {
                addRecentStation(station)
            }


        }
    }


    /**
     * play true loads and starts the station, false stops playback and releases the equalizer
     */
    fun playStation(imeRadioStanice: String, streamRadioStanice: String, play: Boolean) {


            // These companion fields are written before any loading, so later callbacks and
            // notifications use the new station.
            currentStationName = imeRadioStanice
            currentStreamUrl = streamRadioStanice
            // A new station clears the online timer and the metadata flag, and
            // onPlayWhenReadyChanged restarts the timer.
            timerBrojOnline.cancel()
            metadataReceived = false

            if (play) {
                // Auto-play is off while the source is replaced and is turned back on after
                // prepare, at the end of this branch.
                currentPlayer?.setAutoPlay(false)
                val status: String
                // An empty stream URL shows a blank status, but the notification below still
                // receives the loading text.
                if (streamRadioStanice == "") {

                    val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                    status = " "
                    globalViewModel.vc.f(" ")

                } else {

                    val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                    globalViewModel.vc.f(AppDatabases.strings().text("ucitavam_radio"))

                    status = AppDatabases.strings().text("ucitavam_radio")

                }
                statusText = status

                updateNotification(currentStationName, AppDatabases.strings().text("ucitavam_radio"), false)

                // The engine is muted here while loading, and onPlayWhenReadyChanged restores the
                // volume once playback starts.
                if (AppDatabases.settings().equalizerEnabled()) {
                    exoPlayer.setVolume(0.0f)
                }

                if (currentPlayer == exoPlayer) {

                    val mediaSource: MediaSource

                    // A URL ending in .m3u8, in any letter case, is played as HLS. All other URLs
                    // take the progressive path.
                    if (streamRadioStanice.endsWith(".m3u8", true)) {

                        val factory = HlsMediaSource.Factory(dataSourceFactory)
                        val clipBuilder = ClipSettingsBuilder()
                        val drmBuilder = Q1_2()
                        val liveBuilder = LiveSettingsBuilder()
                        val requestInfo = RequestInfo.EMPTY
                        val uri = Uri.parse(streamRadioStanice)
                        val metadataBuilder = MediaInfoBuilder()
                        metadataBuilder.setArtwork(ikonicaZaMedijaSesijuBArray, 6)
                        // The station name is attached as the item's artist, so the session shows
                        // it.
                        metadataBuilder.artist = currentStationName
                        val mediaInfo = MediaInfo(metadataBuilder)
                        Preconditions.checkState(drmBuilder.a == null || drmBuilder.e != null)
                        val properties: PlaybackProperties? = if (uri != null) {
                            PlaybackProperties(uri, "audio", if (drmBuilder.e != null) DrmSettings(drmBuilder) else null, null,
                                Collections.emptyList(), null, ImmutableList.of(), null, -9223372036854775807L)
                        } else {
                            null
                        }

                        mediaSource = factory.createMediaSource(
                            MediaEntry("", ClipSettings(clipBuilder), properties, LiveSettings(liveBuilder), mediaInfo, requestInfo)
                        )

                    } else {


                        // Only the progressive and cast paths replace an empty URL with the
                        // bundled asset. The HLS path is never reached with an empty URL, since it
                        // needs the .m3u8 ending.
                        if(currentStreamUrl == "") {
                            currentStreamUrl = "file:///android_asset/st.mp3"
                        }

                        val extractorFactory = ExtractorFactoryWrapper(DefaultExtractorsFactory(), 3)
                        val drmLock = Any()
                        val loadPolicy = DefaultLoadErrorHandlingPolicy()
                        val clipBuilder = ClipSettingsBuilder()
                        val drmBuilder = Q1_2()
                        val liveBuilder = LiveSettingsBuilder()
                        val requestInfo = RequestInfo.EMPTY
                        // Parsed from currentStreamUrl rather than from the argument, so the asset
                        // substitution above takes effect.
                        val uri = Uri.parse(currentStreamUrl)
                        val metadataBuilder = MediaInfoBuilder()
                        metadataBuilder.setArtwork(ikonicaZaMedijaSesijuBArray, 19)
                        metadataBuilder.artist = currentStationName
                        val mediaInfo = MediaInfo(metadataBuilder)
                        Preconditions.checkState(drmBuilder.a == null || drmBuilder.e != null)
                        val properties: PlaybackProperties? = if (uri != null) {
                            PlaybackProperties(uri, "audio", if (drmBuilder.e != null) DrmSettings(drmBuilder) else null, null,
                                Collections.emptyList(), null, ImmutableList.of(), null, -9223372036854775807L)
                        } else {
                            null
                        }
                        val mediaEntry = MediaEntry("", ClipSettings(clipBuilder), properties, LiveSettings(liveBuilder), mediaInfo, requestInfo)

                        val drmSettings = mediaEntry.properties!!.drm
                        // a DRM provider is created only when DRM settings are present and SDK is
                        // 18 or higher, otherwise DrmSessionManager.DRM_UNSUPPORTED is used
                        val drmProvider: DrmSessionManager = if (drmSettings != null && Util.SDK_INT >= 18) {
                            synchronized(drmLock) {
                                val provider: DefaultDrmSessionManager? = if (!Util.areEqual(drmSettings, null)) {
                                    DrmProviders.create(drmSettings)
                                } else {
                                    null
                                }
                                provider!!
                            }
                        } else {
                            DrmSessionManager.DRM_UNSUPPORTED
                        }

                        // The progressive source gets the shared data source factory, the
                        // extractor wrapper, the chosen DRM manager, default load-error handling
                        // and 1048576 (1024 × 1024) as its last argument.
                        mediaSource = ProgressiveSource(mediaEntry, dataSourceFactory, extractorFactory, drmProvider, loadPolicy, 1048576)

                    }

                    exoPlayer.verifyApplicationThread()
                    val sources = Collections.singletonList(mediaSource)
                    exoPlayer.verifyApplicationThread()
                    exoPlayer.verifyApplicationThread()
                    exoPlayer.replaceSources(sources, -1, -9223372036854775807L, true)

                    // A new Equalizer is made only when none exists. playStation with play false
                    // and onDestroy both release and clear it, so the next play after either one
                    // attaches a new equalizer to the engine's audio session.
                    if (AppPrefs.equalizer == null) {
                        exoPlayer.verifyApplicationThread()
                        val audioSessionId = exoPlayer.audioSessionId


                        AppPrefs.equalizer?.release()

                        try {
                            // Priority 0 on the engine's audio session id. If the device refuses,
                            // equalizer stays null and the band setup below is skipped.
                            AppPrefs.equalizer = Equalizer(0, audioSessionId)
                        }
                        catch (_: Exception) {
                            // Device doesn't support equalizer
                            AppPrefs.equalizer = null
                        }

                        if (AppPrefs.equalizer != null && AppDatabases.settings().equalizerEnabled()) {
                            AppPrefs.equalizer?.setEnabled(true)

                            // saved band offsets are relative to the lowest band level
                            val json: JSONObject = AppDatabases.settings().equalizerBands()
                             val numBands = AppPrefs.equalizer?.numberOfBands
                            val numBandsToProcess = numBands!!
                            // Bands missing from the JSON keep their current level, and a
                            // non-numeric saved value throws NumberFormatException from toInt.
                            // Example: a band level range of -1500 to 1500 and a saved value
                            // "1800" for band 0 give setBandLevel(0, 300).
                            for (band in 0 until numBandsToProcess) {
                                if (json.has(band.toString())) {
                                    val value = json.getString(band.toString()).toInt()
                                    val getBandLevelRange = AppPrefs.equalizer?.bandLevelRange?.get(0)
                                    val modifiedValue = getBandLevelRange!! + value

                                    AppPrefs.equalizer?.setBandLevel(band.toShort(), modifiedValue.toShort())
                                }
                            }
                        }
                    }

                } else {
                    // The cast path also swaps an empty URL for the bundled asset and then plays
                    // at once, unlike the engine path, which waits for prepare below.
                    if (currentStreamUrl == "") {

                        currentStreamUrl = "file:///android_asset/st.mp3"

                    }

                    val metadataBuilder = MediaInfoBuilder()

                    metadataBuilder.title = currentStationName
                    metadataBuilder.subtitle = AppDatabases.strings().text("slusate_radio_uzivo")
                    metadataBuilder.mediaType = 1
                    metadataBuilder.setArtwork(ikonicaZaMedijaSesijuBArray, 6)
                    val mediaInfo = MediaInfo(metadataBuilder)

                    val mediaItem: MediaEntry
                    if (currentStreamUrl.endsWith("/", true)) {
                        val clipBuilder = ClipSettingsBuilder()
                        val drmBuilder = Q1_2()
                        val liveBuilder = LiveSettingsBuilder()
                        val requestInfo = RequestInfo.EMPTY
                        val uri = Uri.parse("$currentStreamUrl;")
                        Preconditions.checkState(drmBuilder.a == null || drmBuilder.e != null)
                        val properties: PlaybackProperties? = if (uri != null) {
                            PlaybackProperties(uri, "audio", if (drmBuilder.e != null) DrmSettings(drmBuilder) else null, null,
                                Collections.emptyList(), null, ImmutableList.of(), null, -9223372036854775807L)
                        } else {
                            null
                        }
                        mediaItem = MediaEntry("", ClipSettings(clipBuilder), properties, LiveSettings(liveBuilder), mediaInfo, requestInfo)
                    } else {
                        val clipBuilder = ClipSettingsBuilder()
                        val drmBuilder = Q1_2()
                        val liveBuilder = LiveSettingsBuilder()
                        val requestInfo = RequestInfo.EMPTY
                        val uri = Uri.parse(currentStreamUrl)
                        Preconditions.checkState(drmBuilder.a == null || drmBuilder.e != null)
                        val properties: PlaybackProperties? = if (uri != null) {
                            PlaybackProperties(uri, "audio", if (drmBuilder.e != null) DrmSettings(drmBuilder) else null, null,
                                Collections.emptyList(), null, ImmutableList.of(), null, -9223372036854775807L)
                        } else {
                            null
                        }
                        mediaItem = MediaEntry("", ClipSettings(clipBuilder), properties, LiveSettings(liveBuilder), mediaInfo, requestInfo)
                    }

                    // Cast playback is started explicitly here, and the view model is marked
                    // playing at once.
                    currentPlayer?.setMediaItem(mediaItem)
                    currentPlayer?.prepare()
                    currentPlayer?.setAutoPlay(true)
                    currentPlayer?.play()


                    val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                    globalViewModel.setPlaying(true)

                }

                // Applies only to the engine: prepare loads the source set above and auto-play
                // starts it. The cast path has already started.
                if (currentPlayer == exoPlayer) {
                    currentPlayer?.prepare()
                    currentPlayer?.setAutoPlay(true)

                    val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                    globalViewModel.setPlaying(true)
                }
            } else {

                // Stopping releases the equalizer so the next play creates a new one. The
                // notification is not rebuilt here.
                statusText = AppDatabases.strings().text("pauza")

                AppPrefs.equalizer?.release()
                AppPrefs.equalizer = null
                currentPlayer?.stop()
                currentPlayer?.setAutoPlay(false)

                val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                globalViewModel.setPlaying(false)

                val globalViewModel2 = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
                globalViewModel2.vc.f(AppDatabases.strings().text("pauza"))

            }


    }

    /**
     * text is the content text and title the title; showPlay true shows the play icon and sends
     * "play", false shows pause and sends "stop"
     */
    fun updateNotification(text: String, title: String, showPlay: Boolean) {

        // The play/stop action targets changeStation with the station currently held in
        // StationConstants. The "play" or "stop" extra tells the receiver which action to take.
        val pd3: PendingIntent

        // the extras come from StationConstants rather than text, so StationConstants must hold the
        // current station before this is called
        if (showPlay) {
            // All five PendingIntents use request code 0 and differ by action, except the two pd3
            // variants, which share an action. Because extras are ignored when intents are
            // matched, FLAG_UPDATE_CURRENT makes the extras of the latest call replace the earlier
            // ones.
            pd3 = PendingIntent.getBroadcast(
                this, 0,
                Intent().apply {
                    action = "${packageName}.changeStation"
                    putExtra("nameRadioStation", StationConstants.name)
                    putExtra("streamRadioStation", StationConstants.streamUrl)
                    putExtra("playRadioStation", "play")
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pd3 = PendingIntent.getBroadcast(
                this, 0,
                Intent().apply {
                    action = "${packageName}.changeStation"
                    putExtra("nameRadioStation", StationConstants.name)
                    putExtra("streamRadioStation", StationConstants.streamUrl)
                    putExtra("playRadioStation", "stop")
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val pd = PendingIntent.getBroadcast(
            this, 0,
            Intent().apply {
                action = "${packageName}.stopService"
                putExtra("ugasi_dugme", "Ugasi")
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val pd2 = PendingIntent.getBroadcast(
            this, 0,
            Intent().apply {
                action = "${packageName}.nextStation"
                putExtra("next_station", "Sledeca")
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val pd4 = PendingIntent.getBroadcast(
            this, 0,
            Intent().apply {
                action = "${packageName}.prevStation"
                putExtra("prev_station", "Prethodna")
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // ic_launcher_foreground must resolve to a bitmap drawable, since it is cast to
        // BitmapDrawable for the large icon.
        val drawable = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_launcher_foreground) as BitmapDrawable

        val playPauseIcon = if (showPlay) {
            R.drawable.media3_notification_play
        } else {
            R.drawable.media3_notification_pause
        }

        // The same aar check as in setupMediaSession chooses between the four-button and
        // two-button layouts, so the notification and the session show matching sets.
        val customLayout = if (AppDatabases.settings().prefs.getLong("aar", 0L) == 1735685997971L) {
            1
        } else {
            0
        }

        // In the four-button layout the play/pause action is at index 1, which compactActions
        // keeps visible in the compact view. In the two-button layout it is at index 0.
        notification = if (customLayout != 0) {
            NotificationBuilder(this, notificationChannelId).apply {
                visibility = NotificationCompat.VISIBILITY_PUBLIC
                base.icon = R.drawable.media3_icon_stop
                addAction(R.drawable.round_skip_previous_30, "Prethodna", pd4)
                addAction(playPauseIcon, "Skušaj Prekini", pd3)
                addAction(R.drawable.round_skip_next_30, "Sledeća", pd2)
                addAction(R.drawable.abc_ab_share_pack_mtrl_alpha, "Ugasi", pd)
                priority = NotificationCompat.PRIORITY_LOW
                setStyle(
                    SessionMediaStyle(mediaSession).also { style ->
                        style.compactActions = intArrayOf(1)
                    }
                )
                // Callers pass (station name, status), so the status becomes the title and the
                // station name becomes the content text.
                contentTitle = NotificationBuilder.limit(title)
                contentText = NotificationBuilder.limit(text)
                contentIntent = createActivityIntent()
                setLargeIcon(drawable.bitmap)
            }.build()
        } else {
            NotificationBuilder(this, notificationChannelId).apply {
                visibility = NotificationCompat.VISIBILITY_PUBLIC
                base.icon = R.drawable.media3_icon_stop
                addAction(playPauseIcon, "Skušaj Prekini", pd3)
                addAction(R.drawable.abc_ab_share_pack_mtrl_alpha, "Ugasi", pd)
                priority = NotificationCompat.PRIORITY_LOW
                setStyle(
                    SessionMediaStyle(mediaSession).also { style ->
                        style.compactActions = intArrayOf(0)
                    }
                )
                contentTitle = NotificationBuilder.limit(title)
                contentText = NotificationBuilder.limit(text)
                contentIntent = createActivityIntent()
                setLargeIcon(drawable.bitmap)
            }.build()
        }

        // Without POST_NOTIFICATIONS the notification is built and stored but not posted, and
        // onCreate still passes it to startForeground.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return
        }
        CrashReporter.trace(arrayOf())

                CrashReporter.mark()
                // Posting under the same id replaces the previous notification with that id.
                NotificationManagerCompat.from(applicationContext).notify(7, notification)

    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O. The channel must be created before
        // startForeground shows a notification on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ChannelSupport.prepare()
            val context = applicationContext
            // The app label is looked up once and cached in AppPrefs.appName for the channel name.
            if (AppPrefs.appName == "") {
                val applicationInfo = context.applicationInfo
                val packageManager = context.packageManager
                AppPrefs.appName = packageManager.getApplicationLabel(applicationInfo).toString()
            }
            val channel = ChannelSupport.createChannel(notificationChannelId, "${AppPrefs.appName} Player")
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            ChannelSupport.configureLights(channel)
            ChannelSupport.configureVibration(channel)

           NotificationHelper.configureSound(channel)

            channel.setDescription(AppDatabases.strings().text("ukoliko_zabranite_notifikacije"))

            NotificationHelper.configureBadge(channel)

            notificationManager.createNotificationChannel(channel)

        }

        timerBrojOnline = OnlineStatsTimer(this)

        metadataReceived = false

        // PNG is lossless, so quality 100 has no effect. The bytes are reused as artwork by
        // playStation.
        val defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_foreground)

        val byteArrayOutputStream = ByteArrayOutputStream()
        defaultBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

        ikonicaZaMedijaSesijuBArray = byteArrayOutputStream.toByteArray()


        // The initial state is playing with the loading text. If currentStreamUrl is still empty
        // from earlier in this process, the state is not playing with a blank status.
        val globalViewModel = ViewModels.global()
        globalViewModel.setPlaying(true)

        val status: String
        if (currentStreamUrl == "") {

            ViewModels.global().setPlaying(false)
            val globalViewModel2 = ViewModels.global()
            status = " "
            globalViewModel2.vc.f(" ")

        } else {

            val globalViewModel2 = ViewModels.global()
            globalViewModel2.vc.f(AppDatabases.strings().text("ucitavam_radio"))

            status = AppDatabases.strings().text("ucitavam_radio")

        }
        statusText = status

        val exoPlayerBuilder = PlayerBuilder(this)
        // checkState throws if the builder was already built. buildCalled is then set so the
        // builder cannot be built twice.
        Preconditions.checkState(!exoPlayerBuilder.buildCalled)
        exoPlayerBuilder.buildCalled = true

        exoPlayer = MediaPlayerEngine(exoPlayerBuilder)

        // Must exist before any playStation call, and one may happen in the catch block below
        // through switchPlayer.
        dataSourceFactory = on(this, PlayerCallbacks(this))

        val audioAttributes = AudioSettings(2, 0, 1, 1, 0)

        exoPlayer.setAudioAttributes(audioAttributes, true)
        // Registers this service for the engine callbacks overridden below: play state, tracks,
        // metadata and errors.
        exoPlayer.listeners.add(this)

        try {
            val executor = Executors.newSingleThreadExecutor()
            // On success CastSetupCallback runs on the main executor; on failure PlayerCallbacks
            // runs there.
            val castTask = CastHub.loadShared(applicationContext, executor)
            // the load already handed to the executor still runs; its thread ends after it
            executor.shutdown()
            val onReady = ConsumerAdapter(CastSetupCallback(this, 8), 1)
            val mainExecutor = TaskRunners.MAIN
            castTask.addOnSuccessListener(mainExecutor, onReady)
            castTask.addOnFailureListener(mainExecutor, PlayerCallbacks(this))
        } catch (e: Exception) {
            CrashReporter.warn(arrayOf())

            // If starting the cast load throws, the engine becomes the current player at once.
            // switchPlayer also builds the session, rebuilds the notification and starts the
            // current station.
            switchPlayer(exoPlayer)

        }


        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Held for at most 86400000 ms (24 hours); a partial wake lock keeps the CPU running while
        // the screen is off.
        val newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PlayerServiceLock::lock")

        wakeLock = newWakeLock
        newWakeLock.acquire(86400000L)

        val intentFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
        registerReceiver(noisyReceiver, intentFilter)
        registerReceiver(timeTickReceiver, IntentFilter("android.intent.action.TIME_TICK"))

        mojRisiverExterni = StationControlReceiver(this, 12)
        val intentFilter4 = IntentFilter()
        intentFilter4.addAction("${packageName}.changeStation")
        intentFilter4.addAction("${packageName}.stopService")
        intentFilter4.addAction("${packageName}.nextStation")
        intentFilter4.addAction("${packageName}.prevStation")
        // The four actions match those built in updateNotification and in the session's custom
        // commands.
        ContextHelper.registerReceiverCompat(this, mojRisiverExterni, IntentFilter(intentFilter4))

        // The session must exist before updateNotification runs, because its media style wraps
        // mediaSession.
        setupMediaSession()


        updateNotification(
            getString(R.string.msg_start),
            getString(R.string.msg_start),
            true
        )
        // Uses the notification built just above, even if posting it was skipped.
        startForeground(5, notification)

    }

    override fun onDestroy() {
        super.onDestroy()

        CrashReporter.trace(arrayOf())
        // Release errors are swallowed so that the rest of the cleanup still runs.
        if (::mediaSession.isInitialized) {
            val session = mediaSession
            try {
                session.release()
            } catch (e: Exception) {
            }
        }


        // Releasing only a held lock avoids the exception that releasing a lock that is not held
        // throws.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        unregisterReceiver(noisyReceiver)
        unregisterReceiver(timeTickReceiver)
        unregisterReceiver(mojRisiverExterni)

        if (::timerBrojOnline.isInitialized) {
            timerBrojOnline.cancel()
        }

        // Cleared so that a later playStation creates a new equalizer.
        AppPrefs.equalizer?.release()
        AppPrefs.equalizer = null

        try {

            // Each player is torn down in its own try block, so a failure in one still lets the
            // other be released.
            if (::exoPlayer.isInitialized) {
                exoPlayer.stop()
                exoPlayer.setAutoPlay(false)
                exoPlayer.release()
            }

        } catch (e3: Exception) {

            CrashReporter.logError()

        }

        try {
            if (::castPlayer.isInitialized) {

                castPlayer.stop()
                castPlayer.availabilityListener = null
                castPlayer.setAutoPlay(false)

                val castHub = castPlayer.castHub
                // checkMainThread throws when called off the main thread, so this cleanup relies
                // on onDestroy running there, as service callbacks do.
                Threads.checkMainThread("Must be called from the main thread.")

                val sessions = castHub.sessionManager
                Threads.checkMainThread("Must be called from the main thread.")

                val listener = castPlayer.sessionManagerListener
                // The stored session listener is removed through a remote request. A
                // RemoteException is logged, and cleanup continues with endSession.
                if (listener != null) {
                    try {
                        val remote = sessions.remote
                        val bridge = SessionListenerBridge(listener)
                        val request = remote.newRequest()
                        u_2.d(request, bridge)
                        remote.sendRequest(request, 3)
                    } catch (e4: RemoteException) {
                        CastSessions.LOG.warn(e4, "Unable to call %s on %s.", arrayOf<Any>("removeSessionManagerListener", CastSessionListener::class.java.simpleName))
                    }
                }
                sessions.endSession(false)

            }
        } catch (e5: Exception) {

            CrashReporter.logError()

        }


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, including the player notification.
        notificationManager.cancelAll()

        val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
        globalViewModel.setPlaying(false)
    }

    /**
     * With START_NOT_STICKY the system does not recreate the service after killing it, so playback
     * resumes only when something starts the service again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /**
     * Swiping the app away from recents clears the notifications and stops the service, which
     * leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        CrashReporter.trace(arrayOf())
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * These fields are static, so they keep their values across service instances for the life of
     * the process. onCreate reads currentStreamUrl to choose the initial status.
     */
    companion object {

        @JvmField
        var currentStreamUrl = ""
        @JvmField
        var currentStationName = ""
        /**
         * Latest status line, written by playStation and by the player callbacks.
         */
        @JvmField
        var statusText: String = ""

    }
    /**
     * a later IcyHeaders entry overrides an earlier one; e.g. 128 followed by 0 gives 0
     */
    override fun onTracksChanged(tracks: TrackSet) {

        // the last ICY header found in the track metadata carries the bitrate
        var bitrate = -1

        val groupCount = tracks.getGroups().size
        for (groupIndex in 0 until groupCount) {
            val trackGroup = tracks.getGroups()[groupIndex] as TrackGroupInfo
            val length = trackGroup.getGroup().length
            for (trackIndex in 0 until length) {
                val metadata: TimedMetadata? = trackGroup.getGroup().getFormat(trackIndex).metadata
                if (metadata != null) {
                    val metadataLength = metadata.length()
                    for (metadataIndex in 0 until metadataLength) {
                        val entry = metadata.get(metadataIndex)
                        if (entry is IcyHeaders) {
                            bitrate = entry.bitrate
                        }
                    }
                }
            }
        }

        // When no header is found the value stays -1, which, like 0, publishes a bitrate of 0.
        if (bitrate > 0) {
            val globalViewModel = ViewModels.global()
            globalViewModel.setBitrate(bitrate)
        } else {
            val globalViewModel2 = ViewModels.global()
            globalViewModel2.setBitrate(0)
        }

    }
    override fun onMetadata(metadata: TimedMetadata) {

        // Records that metadata arrived, so the next start of playback keeps this track text.
        metadataReceived = true

        val metadataText = metadata.toString()
        var trackInfo = AppDatabases.strings().text("slusate_radio_uzivo")

        if (metadataText.isNotEmpty()) {
            // pull the quoted value after title= out of the metadata text
            val startIndex = metadataText.indexOf("title=", 0, false)
            // The search for the closing quote starts one character past the start of title=. A
            // missing quote gives -1, which the check below catches.
            val endIndex = metadataText.indexOf("\",", startIndex + 1, false)
            // startIndex + 7 skips title= and its opening quote, and endIndex must exceed
            // startIndex + 8, which leaves at least two characters. Example: in the text
            // title="Artist - Song", url=... the extracted value is Artist - Song.
            if (startIndex < 0 || endIndex <= startIndex + 8) {
                trackInfo = AppDatabases.strings().text("slusate_radio_uzivo")
            } else {
                trackInfo = metadataText.subSequence(startIndex + 7, endIndex).toString().trim()
                // Trimmed titles shorter than four characters fall back to the live-radio text.
                if (trackInfo.length < 4) {
                    trackInfo = AppDatabases.strings().text("slusate_radio_uzivo")
                }
            }
        }

        statusText = trackInfo

        val globalViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }

        globalViewModel.vc.f(trackInfo)

        // Passes false so the notification shows the pause icon, since metadata arrives while the
        // stream is playing.
        updateNotification(currentStationName, statusText, false)

    }

}
