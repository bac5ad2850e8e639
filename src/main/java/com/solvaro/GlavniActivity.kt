/*
 * Runs the main screen of a radio player. It inflates the layout, gives every control translated
 * accessibility text, builds a five-tab pager and two station lists, and wires buttons, search,
 * volume and tabs to small listener classes that receive this activity and an index. Playback
 * state comes back through StateViewModel observables registered in onCreate, each paired with an
 * ActivityCallback that has a distinct index. A tapped station goes from onItemClick to
 * applyStation, which copies its fields into AnalyticsTracker's shared fields, then either
 * broadcasts a change to the running player service or starts playback. onResume re-registers the
 * volume receiver that onPause removes, applies night mode and, while ResultUtils.initialized is
 * false, requests ad consent; onDestroy clears that flag and ends the billing connection.
 */
package com.solvaro

import Z5.e_2
import app.ui.list.FavoriteActionListener
import app.ui.list.FragmentCountPagerAdapter
import app.ui.list.StationActionListener
import app.ui.list.StationListAdapter
import ads.MainScreen
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.z_2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.events.BillingConnection
import com.solvaro.ostalo.ServisPlayer
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.UserMessagingPlatform
import common.ResultUtils
import databinding.ActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.FailureListener
import logging.ErrorLogger
import app.data.AnalyticsTracker
import app.data.AppDatabases
import app.data.StateViewModel
import app.data.Station
import app.data.StationHolder
import player.PlaybackControl
import receivers.VolumeChangeReceiver
import media.adaptive.ComponentHolder
import ui.ActivityCallback
import app.ui.ConsentInfoListener
import app.ui.DelayedPlayerNotice
import app.ui.MainMenuDialogListener
import app.ui.ObserverWrapper
import app.ui.PlayStationBroadcast
import app.ui.PlayerControlListener
import app.ui.TabPageCallback
import app.ui.VolumeSeekBarListener
import app.ui.PreferenceDialogListener
import app.ui.RecentStationsSaver
import app.ui.SearchQueryListener
import app.ui.TabSelectionListener
import ui.TaskSuccessListener
import util.AppPrefs
import util.stateViewModel
import java.util.concurrent.Executors

@SuppressLint("NotifyDataSetChanged")
class GlavniActivity : AppCompatActivity(), FavoriteActionListener, StationActionListener {
    companion object {
        /**
         * Used wherever a literal 0 is needed: the input-method flags, the first ObserverWrapper
         * argument, the scroll target in showStationList and the start value of pendingState.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Assigned first thing in onCreate; every method here reads views through it, so no view work
     * may run before that assignment.
     */
    lateinit var binding: ActivityBinding
    /**
     * Assigned only when one of the seven build checks in onCreate passes, and onDestroy reads it
     * under the same seven checks, so the two condition lists must stay identical or onDestroy
     * throws UninitializedPropertyAccessException.
     */
    lateinit var subscription: ComponentHolder
    @JvmField
    var pendingState = DEFAULT_ZERO
    @JvmField
    val universalList = ArrayList<Station>()
    @JvmField
    val searchList = ArrayList<Station>()
    @JvmField
    val consentHelper = MainScreen()
    /**
     * Its n is called with this activity as the last step of onCreate, after every view and
     * observer is in place.
     */
    val appPreferences = z_2(16)
    @JvmField
    val analyticsLogger: AnalyticsTracker = AnalyticsTracker()
    /**
     * Registered for the volume-changed action in onResume and unregistered in onPause; the try
     * around the unregister logs the exception thrown when it was never registered.
     */
    val volumeReceiver = VolumeChangeReceiver(4)

    /** The main screen's cast-state listener: the cast button shows while there are devices to cast to. */
    class CallCast(private val activity: GlavniActivity) : com.google.android.gms.cast.framework.CastStateListener {
        override fun onCastStateChanged(newState: Int) {
            activity.binding.chromecastButton.visibility = if (newState == 1) View.GONE else View.VISIBLE
        }
    }

    /** Java callers read these two through getters as well as fields. */
    fun getConsentHelper() = consentHelper
    fun getAnalyticsLogger() = analyticsLogger

    /** The main screen's jobs under the member names the player controls call. */
    @JvmName("serviceRunningNow")
    fun isServiceRunning() = isServiceRunning
    /**
     * Each of these suspends, so callers must be inside a coroutine; the work is done by top-level
     * app.ui functions that receive this activity.
     */
    suspend fun showSearchKeyboard() = app.ui.showSearchKeyboard(this)
    suspend fun playStationBroadcast() = app.ui.playStationBroadcast(this)
    suspend fun removeFromFavorites() = app.ui.removeCurrentFavorite(this)
    suspend fun addToFavorites() = app.ui.rewriteFavorites(this)
    /**
     * Below API 26 super is never called, so any override configuration is dropped and the
     * activity keeps the configuration the system supplies.
     */
    override fun applyOverrideConfiguration(configuration: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.applyOverrideConfiguration(configuration)
        }
    }
    /**
     * Starts the tapped station, refreshes the list whose tag matches, and replaces
     * StationHolder.stationList with a new list built by Station.copyOf on each entry of that
     * list. For example, tapping one of three search results under "rvPretraga" leaves
     * StationHolder with three entries in the same order. Any other tag plays the station but
     * leaves StationHolder untouched.
     */
    override fun onItemClick(station: Station, listTag: String) {
        applyStation(station)
        if (listTag == "rvUniverzalna") {
            binding.stationRecycler.adapter?.notifyDataSetChanged()
            // Empties the old list object in place before the replacement, so any code still
            // holding the previous reference sees it empty.
            StationHolder.stationList.clear()
            StationHolder.stationList = ArrayList<Station>(universalList.size).apply { universalList.forEach { add(Station.copyOf(it)) } }
        } else if (listTag == "rvPretraga") {
            binding.searchRecycler.adapter?.notifyDataSetChanged()
            StationHolder.stationList.clear()
            StationHolder.stationList = ArrayList<Station>(searchList.size).apply { searchList.forEach { add(Station.copyOf(it)) } }
        }
    }

    override fun onFavoriteIconClick(station: Station, listTag: String) {

    }

    /**
     * An extension declared inside the class, so it can be called only where this activity is in
     * scope.
     */
    fun View.hideKeyboard() {
        val imm = this.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, DEFAULT_ZERO)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The || chain stops at the first check that returns true; any of the seven is enough to
        // build the ComponentHolder.
        if (e_2.S("playBldMadjarska", "playBldDebug", false) ||
            e_2.S("playBldMadjarska", "playBldSrbija", false) ||
            e_2.S("playBldMadjarska", "playBldBugarska", false) ||
            e_2.S("playBldMadjarska", "playBldRumunija", false) ||
            e_2.S("playBldMadjarska", "playBldCeska", false) ||
            e_2.S("playBldMadjarska", "playBldPoljska", false) ||
            e_2.S("playBldMadjarska", "playBldMadjarska", false)) {
            subscription = ComponentHolder(this)
        }
        // The same "aar" comparison gates the banner, the coverState observer, the subscription
        // button, the consent request and the hiding of adSection. A missing "aar" reads as 0,
        // which never equals the constant, so the ad path is taken by default and also requires
        // isAdSupported.
        if ((AppDatabases.getDataDatabase().prefs.getLong("aar",0) != 1735685997971L)) {
            if ((AppDatabases.getDataDatabase().isAdSupported())) {
                consentHelper.loadBanner(this,binding.adViewContainer)
            }
        }
        StateViewModel.getInstance().coverState.f(false)
        // Every accessibility label comes from the translation database by key, so a key missing
        // there shows whatever translate returns for it.
        binding.logoImage.contentDescription = AppDatabases.getTranslationDatabase().translate("logo_radio_expert")
        binding.searchButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_pretraga_radio_stanica")
        binding.infoButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_info_radio_stanice")
        binding.subscriptionButton.contentDescription = AppDatabases.getTranslationDatabase().translate("subscription_naslov")
        binding.menuButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_meni_aplikacije")
        binding.backButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_vrati_se_nazad")
        binding.searchBackButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_vrati_se_nazad")
        binding.favoriteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_dodaj_stanicu_u_favorite")
        binding.playButton.contentDescription = AppDatabases.getTranslationDatabase().translate("play_dugme_slusaj_radio_stanicu")
        binding.pauseButton.contentDescription = AppDatabases.getTranslationDatabase().translate("pauza_dugme_pauziraj_slusanje_radio_stanice")
        binding.shareButton.contentDescription = AppDatabases.getTranslationDatabase().translate("share_dugme_podelite_radio_stanicu")
        binding.muteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_mutiraj_ton")
        binding.volumeSeekBar.contentDescription = AppDatabases.getTranslationDatabase().translate("seek_pojacaj_ili_smanji_ton")
        // The label is one character meant for the icon font that is assigned just below.
        binding.backButton.text = "\uE5C4"
        // The typeface is cached in AppPrefs, so the asset is read once and then shared by both
        // back buttons and by later instances of this activity.
        if (AppPrefs.typeface == null) {
            AppPrefs.typeface = Typeface.createFromAsset(applicationContext.assets, "material-icons-regular.ttf")
        }
        binding.backButton.typeface = AppPrefs.typeface
        binding.searchBackButton.text = "\uE5C4"
        if (AppPrefs.typeface == null) {
            AppPrefs.typeface = Typeface.createFromAsset(applicationContext.assets, "material-icons-regular.ttf")
        }
        binding.searchBackButton.typeface = AppPrefs.typeface
        // Cast setup happens only when one of these two checks passes; otherwise the chromecast
        // button keeps its layout state and has no media-route setup.
        if ((e_2.S("playBldMadjarska", "playBld", false) || e_2.S("playBldMadjarska", "samsungBld", false)) ) {
            try {
                binding.chromecastButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_chromecast")
                val singleThreadScheduledExecutor = Executors.newSingleThreadExecutor()
                // getSharedInstance returns a Task that loads the cast context on the given
                // single-thread executor instead of blocking onCreate.
                val castContextTask = CastContext.getSharedInstance(applicationContext, singleThreadScheduledExecutor)
                // the load already handed to the executor still runs; its thread ends after it
                singleThreadScheduledExecutor.shutdown()
                val callback = ActivityCallback(this, 1)
                // Both listeners run on the main thread because success leads to view work in
                // ActivityCallback with index 1.
                castContextTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaskSuccessListener(callback, 0))
                castContextTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureListener(26))
            } catch (e: RuntimeException) {
                // A RuntimeException thrown during cast setup is only logged; the media-route
                // button below is still set up.
                ErrorLogger.logger.logMessage(e.message)
            }
            CastButtonFactory.setUpMediaRouteButton(this, binding.chromecastButton)
        }
        // Title and subtitle start empty until the title observer registered below supplies text.
        binding.titleText.text = ""
        binding.subtitleText.text = ""
        AppPrefs.lastUpdateTime = System.currentTimeMillis()
        // This must run before the adapters are created further down, because both receive
        // AppPrefs.filesDir.
        AppPrefs.filesDir = applicationContext.filesDir.toString()
        // Each state object receives this activity and an ObserverWrapper around an
        // ActivityCallback with a distinct index: 4 through 10 here, then 0; indices 2 and 3 are
        // used later for playingState and coverState.
        stateViewModel().errorState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 4)))
        stateViewModel().serviceState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 5)))
        stateViewModel().timerState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 6)))
        stateViewModel().titleState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 7)))
        stateViewModel().intState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 8)))
        stateViewModel().seekState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 9)))
        stateViewModel().volumeState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 10)))
        stateViewModel().mutedState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 0)))
        binding.infoButton.visibility = View.GONE
        // onKeyDown treats a visible pause button as playback in progress, so it must start
        // invisible here.
        binding.pauseButton.visibility = View.INVISIBLE
        binding.infoLayout.visibility = View.INVISIBLE
        // Resets the layouts to the pager and clears universalList before its adapter exists, so
        // its notifyDataSetChanged does nothing on this first call.
        showStationList()
        if ((e_2.S("playBldMadjarska", "playBldDebug", false) ||
            e_2.S("playBldMadjarska", "playBldSrbija", false) ||
            e_2.S("playBldMadjarska", "playBldBugarska", false) ||
            e_2.S("playBldMadjarska", "playBldRumunija", false) ||
            e_2.S("playBldMadjarska", "playBldCeska", false) ||
            e_2.S("playBldMadjarska", "playBldPoljska", false) ||
            e_2.S("playBldMadjarska", "playBldMadjarska", false))) {
            // Shows the subscription button only when a build check passes and "aar" differs from
            // the constant; in every other case it is hidden.
            if (!(AppDatabases.getDataDatabase().prefs.getLong("aar",0) == 1735685997971L)) {
                binding.subscriptionButton.visibility = View.VISIBLE
                binding.subscriptionButton.setOnClickListener(PlayerControlListener(this, 10))
            } else {
                binding.subscriptionButton.visibility = View.GONE
            }
        } else {
            binding.subscriptionButton.visibility = View.GONE
        }
        // A single listener class serves all the buttons, told apart by the index: 0 search, 1
        // search back, 2 info, 3 menu, 4 share, 5 back, 6 play, 7 pause, 8 favorite, 9 mute and 10
        // subscription.
        binding.searchButton.setOnClickListener(PlayerControlListener(this, 0))
        binding.searchBackButton.setOnClickListener(PlayerControlListener(this, 1))
        binding.infoButton.setOnClickListener(PlayerControlListener(this, 2))
        binding.searchView.setSubmitButtonEnabled(true)
        binding.searchView.queryHint = AppDatabases.getTranslationDatabase().translate("unesite_rec_za_pretragu")
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.menuButton.setOnClickListener(PlayerControlListener(this, 3))
        binding.shareButton.setOnClickListener(PlayerControlListener(this, 4))
        binding.backButton.setOnClickListener(PlayerControlListener(this, 5))
        binding.playButton.setOnClickListener(PlayerControlListener(this, 6))
        binding.pauseButton.setOnClickListener(PlayerControlListener(this, 7))
        binding.favoriteButton.setOnClickListener(PlayerControlListener(this, 8))
        // Both branches add the same five translation keys in the same order, so tab positions
        // line up with the pager pages; landscape uses text tabs, portrait uses inflated views
        // with an icon.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppDatabases.getTranslationDatabase().translate("stanice")).setContentDescription(AppDatabases.getTranslationDatabase().translate("stanice")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppDatabases.getTranslationDatabase().translate("gradovi")).setContentDescription(AppDatabases.getTranslationDatabase().translate("gradovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppDatabases.getTranslationDatabase().translate("zanrovi")).setContentDescription(AppDatabases.getTranslationDatabase().translate("zanrovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppDatabases.getTranslationDatabase().translate("nedavno")).setContentDescription(AppDatabases.getTranslationDatabase().translate("nedavno")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppDatabases.getTranslationDatabase().translate("omiljene")).setContentDescription(AppDatabases.getTranslationDatabase().translate("omiljene")))
        } else {
            layoutInflater.inflate(R.layout.tab_item,binding.tabLayout,false).let { view ->
                view.contentDescription = AppDatabases.getTranslationDatabase().translate("stanice")
                val tabImage = view.findViewById<ImageView>(R.id.iv_tab_icon)
                val tabText = view.findViewById<TextView>(R.id.tv_tab_title)
                tabImage.setImageResource(R.drawable.ic_tab_stations)
                tabText.text = AppDatabases.getTranslationDatabase().translate("stanice")
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view).setContentDescription(AppDatabases.getTranslationDatabase().translate("stanice")))
            }
            layoutInflater.inflate(R.layout.tab_item,binding.tabLayout,false).let { view ->
                view.contentDescription = AppDatabases.getTranslationDatabase().translate("gradovi")
                val tabImage = view.findViewById<ImageView>(R.id.iv_tab_icon)
                val tabText = view.findViewById<TextView>(R.id.tv_tab_title)
                tabImage.setImageResource(R.drawable.ic_tab_cities)
                tabText.text = AppDatabases.getTranslationDatabase().translate("gradovi")
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view).setContentDescription(AppDatabases.getTranslationDatabase().translate("gradovi")))
            }
            layoutInflater.inflate(R.layout.tab_item,binding.tabLayout,false).let { view ->
                view.contentDescription = AppDatabases.getTranslationDatabase().translate("zanrovi")
                val tabImage = view.findViewById<ImageView>(R.id.iv_tab_icon)
                val tabText = view.findViewById<TextView>(R.id.tv_tab_title)
                tabImage.setImageResource(R.drawable.ic_tab_genres)
                tabText.text = AppDatabases.getTranslationDatabase().translate("zanrovi")
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view).setContentDescription(AppDatabases.getTranslationDatabase().translate("zanrovi")))
            }
            layoutInflater.inflate(R.layout.tab_item,binding.tabLayout,false).let { view ->
                view.contentDescription = AppDatabases.getTranslationDatabase().translate("nedavno")
                val tabImage = view.findViewById<ImageView>(R.id.iv_tab_icon)
                val tabText = view.findViewById<TextView>(R.id.tv_tab_title)
                tabImage.setImageResource(R.drawable.ic_tab_recent)
                tabText.text = AppDatabases.getTranslationDatabase().translate("nedavno")
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view).setContentDescription(AppDatabases.getTranslationDatabase().translate("nedavno")))
            }
            layoutInflater.inflate(R.layout.tab_item,binding.tabLayout,false).let { view ->
                view.contentDescription = AppDatabases.getTranslationDatabase().translate("omiljene")
                val tabImage = view.findViewById<ImageView>(R.id.iv_tab_icon)
                val tabText = view.findViewById<TextView>(R.id.tv_tab_title)
                tabImage.setImageResource(R.drawable.ic_tab_favorites)
                tabText.text = AppDatabases.getTranslationDatabase().translate("omiljene")
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view).setContentDescription(AppDatabases.getTranslationDatabase().translate("omiljene")))
            }
        }
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        // A limit of 5 keeps all five pages alive offscreen, so switching tabs does not recreate
        // them.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter receives tabCount, so it must be created after the tabs above are added; at
        // this point that count is 5.
        binding.viewPager.adapter = (FragmentCountPagerAdapter(supportFragmentManager, lifecycle, binding.tabLayout.tabCount))
        binding.viewPager.registerOnPageChangeCallback(TabPageCallback(this, 2))
        // Both recyclers get a fixed size, a vertical linear layout and dividers; they differ only
        // in the tag and backing list given to StationListAdapter.
        binding.stationRecycler.setHasFixedSize(true)
        binding.stationRecycler.layoutManager = LinearLayoutManager(this)
        binding.stationRecycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.stationRecycler.adapter = (StationListAdapter("rvUniverzalna", universalList, this, this, AppPrefs.filesDir))
        binding.searchRecycler.setHasFixedSize(true)
        binding.searchRecycler.layoutManager = LinearLayoutManager(this)
        binding.searchRecycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.searchRecycler.adapter = (StationListAdapter("rvPretraga", searchList, this, this, AppPrefs.filesDir))
        // A stationId above 0 means applyStation ran earlier in this process, so the favorite icon
        // is restored from the shared fields, for example after a rotation. With 0 the layout's
        // default icon stays.
        if (AnalyticsTracker.stationId > 0) {
            if (AnalyticsTracker.isFavorite) {
                binding.favoriteButton.setImageResource(R.drawable.ic_fav_filled)
                binding.favoriteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_izbaci_stanicu_iz_favorita")
            } else {
                binding.favoriteButton.setImageResource(R.drawable.ic_heart)
                binding.favoriteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_dodaj_stanicu_u_favorite")
            }
        }
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // The seek bar's range matches the music stream's maximum, so its progress maps
            // directly to volume steps.
            binding.volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(audioManager, this))
        } catch (ex: Exception) {
        }
        binding.muteButton.setOnClickListener(PlayerControlListener(this, 9))
        try {
            val audio: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val audioVol = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            // A volume of 0 (or below) shows the muted icon, and any positive volume shows the
            // sound-on icon.
            if (audioVol<=0) {
                binding.muteButton.setImageResource(R.drawable.ic_volume_off)
            } else {
                binding.muteButton.setImageResource(R.drawable.ic_volume_on)
            }
        } catch (ex: Exception) {
            ErrorLogger.logger.logException()
        }
        StateViewModel.getInstance().playingState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 2)))
        if (!(AppDatabases.getDataDatabase().prefs.getLong("aar",0) == 1735685997971L)) {
            if ((AppDatabases.getDataDatabase().isAdSupported())) {
                StateViewModel.getInstance().coverState.d(this, ObserverWrapper(DEFAULT_ZERO, ActivityCallback(this, 3)))
            }
        }
        // Not cancelable, so the user can close this dialog only through the OK button, handled by
        // PreferenceDialogListener with index 1.
        if ((AppDatabases.getDataDatabase().shouldThankForPurchase())) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(AppDatabases.getTranslationDatabase().translate("info"))
            builder.setMessage(AppDatabases.getTranslationDatabase().translate("subscription_hvala_sto_ste_kupili"))
            builder.setPositiveButton(AppDatabases.getTranslationDatabase().translate("ok"), PreferenceDialogListener(1))
            builder.setCancelable(false)
            builder.show()
        }
        // Runs after all views and observers exist, so the dialog appears on top of the finished
        // screen.
        showUpgradeDialog()
        appPreferences.n(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes the next onResume request ad consent again.
        ResultUtils.initialized = false
        if (e_2.S("playBldMadjarska", "playBldDebug", false) ||
            e_2.S("playBldMadjarska", "playBldSrbija", false) ||
            e_2.S("playBldMadjarska", "playBldBugarska", false) ||
            e_2.S("playBldMadjarska", "playBldRumunija", false) ||
            e_2.S("playBldMadjarska", "playBldCeska", false) ||
            e_2.S("playBldMadjarska", "playBldPoljska", false) ||
            e_2.S("playBldMadjarska", "playBldMadjarska", false)) {
            // The cast fails with ClassCastException if primary holds anything other than a
            // BillingConnection; the connection is ended only when a client exists and reports
            // ready.
            val billingConnection = subscription.primary as BillingConnection
            if (billingConnection.billingClient != null && billingConnection.billingClient!!.isReady) {
                billingConnection.billingClient!!.endConnection()
            }
        }
    }

    /**
     * Back is handled in priority order: close search, then close info, then ask about background
     * play while the pause button shows, then stop the player service while the play button shows.
     * Only the first three return true. Other keys, and back in the play-visible or
     * neither-visible case, go to the default handling.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.searchLayout.visibility == View.VISIBLE) {
                showStationList()
                return true
            } else if (binding.infoLayout.visibility == View.VISIBLE) {
                binding.infoLayout.visibility = View.INVISIBLE
                binding.viewPager.visibility = View.VISIBLE
                return true
            } else if (binding.pauseButton.visibility == View.VISIBLE) {
                val builder = AlertDialog.Builder(this@GlavniActivity)
                builder.setTitle(AppDatabases.getTranslationDatabase().translate("izlaz"))
                builder.setMessage(AppDatabases.getTranslationDatabase().translate("zelite_da_radio_stanica_ostane_da_radi_u_pozadini"))
                // "Yes" and "no" go to MainMenuDialogListener with indices 0 and 2, and the
                // neutral button to PreferenceDialogListener with index 0.
                builder.setPositiveButton(AppDatabases.getTranslationDatabase().translate("da"), MainMenuDialogListener(this, 0)).setNegativeButton(AppDatabases.getTranslationDatabase().translate("ne"), MainMenuDialogListener(this, 2)).setNeutralButton(AppDatabases.getTranslationDatabase().translate("odustani"), PreferenceDialogListener(0))
                builder.setCancelable(false)
                builder.show()
                return true
            } else if (binding.playButton.visibility == View.VISIBLE) {
                // There is no return here, so after the service stop the default back handling
                // still runs.
                PlaybackControl.stopService(this)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onPause() {
        super.onPause()
        // Sets the shared paused flag.
        AppPrefs.paused = true
        try {
            unregisterReceiver(volumeReceiver)
        } catch (ex: Exception) {
            ErrorLogger.logger.logException()
        }
    }
    public override fun onResume() {
        super.onResume()
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // Resyncs the seek bar to the current music volume, since it may have changed while
            // the activity was paused.
            binding.volumeSeekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (ex: Exception) {
             ErrorLogger.logger.logException()
        }
        registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 a stored 1 forces light mode, 2 forces dark, and any other value, such
            // as 0 or 3, follows the system. Below API 28 a 3 is first rewritten to 1 and saved;
            // then 1 means light and anything else dark. For example, 3 on API 27 becomes 1,
            // giving light mode, while 0 gives dark.
            when ((AppDatabases.getDataDatabase().getCount() )) {
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        } else {
            if ((AppDatabases.getDataDatabase().getCount() )==3) {
                ((AppDatabases.getDataDatabase().setCount( 1)))
            }
            if ((AppDatabases.getDataDatabase().getCount() )==1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        // The flag survives pause and resume, so consent is requested only once until onDestroy
        // clears it.
        if (!ResultUtils.initialized) {
            ResultUtils.initialized = true
            if (!(AppDatabases.getDataDatabase().prefs.getLong("aar",0) == 1735685997971L)) {
                if ((AppDatabases.getDataDatabase().isAdSupported())) {
                    val consentParameters = k5.d_2(2)
                    consentHelper.consentInformation = UserMessagingPlatform.getConsentInformation(this)
                    val consentInformation = consentHelper.requireConsentInformation()
                    // One ConsentInfoListener class is passed for both the success and the failure
                    // callback, each built from the same helper and activity.
                    consentInformation.requestConsentInfoUpdate(this, consentParameters, ConsentInfoListener(consentHelper, this), ConsentInfoListener(consentHelper,this))
                }
            }
        }
        if ((AppDatabases.getDataDatabase().prefs.getLong("aar",0) == 1735685997971L)  ) {
            binding.adSection.visibility = View.GONE
        }
        // When "aar" differs and ads are not supported, this activity hands over to
        // SubscriptionActivity and finishes; the check repeats on every resume.
        if (!(AppDatabases.getDataDatabase().prefs.getLong("aar",0) == 1735685997971L)) {
            if (!(AppDatabases.getDataDatabase().isAdSupported())) {
                val intent = Intent(this, SubscriptionActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        // PlayStationBroadcast is the coroutine body; it runs on the main dispatcher with this
        // activity.
        CoroutineScope(Dispatchers.Main).launch(block = PlayStationBroadcast(this))
    }

    /**
     * Scans the running services list and matches on the exact class name of ServisPlayer; it
     * returns false when that service is absent.
     */
    val isServiceRunning: Boolean get() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServisPlayer::class.java.name == service.service.className) {
                    return true
                }
        }
        return false
    }

    /**
     * Copies the station into AnalyticsTracker's shared fields, updates the favorite icon, then
     * hands playback over. If the player service is already running it receives a broadcast;
     * otherwise playback is started directly and DelayedPlayerNotice is launched. Finally the
     * station is reported to analytics and saved to the recent list.
     */
    fun applyStation(station: Station) {
            AnalyticsTracker.stationId = station.stationId
            AnalyticsTracker.stationName = station.name
            AnalyticsTracker.streamUrl = station.streamUrl
            AnalyticsTracker.stationWebPath = station.webPath
            AnalyticsTracker.stationCountry = station.country
            // isFavorite takes station.favorite, and the favorite icon below and in onCreate
            // follows it.
            AnalyticsTracker.isFavorite = station.favorite
            StateViewModel.getInstance().errorState.f(AnalyticsTracker.stationName)
            binding.infoButton.visibility = View.GONE
            if ((AnalyticsTracker.isFavorite)) {
                binding.favoriteButton.setImageResource(R.drawable.ic_fav_filled)
                binding.favoriteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_izbaci_stanicu_iz_favorita")
            } else {
                binding.favoriteButton.setImageResource(R.drawable.ic_heart)
                binding.favoriteButton.contentDescription = AppDatabases.getTranslationDatabase().translate("dugme_dodaj_stanicu_u_favorite")
            }
            if (isServiceRunning) {
                val intent = Intent()
                // The action is built from the package name, so with package name p it is
                // p.changeStation; the three extras carry the name, the stream address and the
                // literal "play".
                intent.action = "${getPackageName()}.changeStation"
                intent.putExtra("nameRadioStation", AnalyticsTracker.stationName)
                intent.putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
                intent.putExtra("playRadioStation", "play")
                sendBroadcast(intent)
            } else {
                // Without a running service, playback is started directly and DelayedPlayerNotice
                // is launched on the main dispatcher with this activity.
                PlaybackControl.playStation(this, AnalyticsTracker.stationName, AnalyticsTracker.streamUrl)
                CoroutineScope(Dispatchers.Main).launch(block = DelayedPlayerNotice(this))
            }
            analyticsLogger.setAnalyticsCurrentStation(AnalyticsTracker.stationId.toString(), AnalyticsTracker.stationName, AnalyticsTracker.stationCountry)
            // The recent-station save runs on the IO dispatcher, so it can finish after this
            // method returns.
            CoroutineScope(Dispatchers.IO).launch(block = RecentStationsSaver(this,station))
    }
    /**
     * Shows the dialog only when three conditions hold. The stored "aad" must be more than
     * 86400000 ms (one day) in the past, and a missing "aad" reads as 0 and passes. The stored
     * "aan" must exceed readSetting's value with commas and dots removed: for example, "2,5.1"
     * becomes "251", so an "aan" of 260 passes. The dialog must also not have been shown yet in
     * this process. Any other non-digit in the setting makes toLong throw.
     */
    fun showUpgradeDialog() {
        if ((AppDatabases.getDataDatabase().prefs.getLong("aad",0) < System.currentTimeMillis()-86400000L) && (AppDatabases.getDataDatabase().prefs.getLong("aan",0) > AppPrefs.readSetting(this).replace(",",".").replace(".","").toLong()) && !AppPrefs.upgradeShown) {
           AppPrefs.upgradeShown = true
           // "aad" is written before the dialog shows, so the next one-day window starts even if
           // the user answers no.
           AppDatabases.getDataDatabase().prefs.edit().putLong("aad", System.currentTimeMillis()).apply()
           val newBuilder = AlertDialog.Builder(this)
           newBuilder.setTitle(AppDatabases.getTranslationDatabase().translate("info"))
           newBuilder.setMessage(AppDatabases.getTranslationDatabase().translate("poboljsana_verzija_aplikacije"))
           newBuilder.setPositiveButton(AppDatabases.getTranslationDatabase().translate("da"), MainMenuDialogListener(this, 1)).setNegativeButton(AppDatabases.getTranslationDatabase().translate("ne"), PreferenceDialogListener(0))
           newBuilder.setCancelable(false)
           newBuilder.show()
       }
    }
    /**
     * Returns the screen to the pager with search and info hidden, scrolls the station list back
     * to its top, then empties universalList and refreshes its adapter.
     */
    fun showStationList() {
        binding.viewPager.visibility = View.VISIBLE
        binding.searchLayout.visibility = (View.INVISIBLE)
        binding.infoLayout.visibility = View.INVISIBLE
        // scrollToPosition is only called when the adapter reports at least one item.
        if ((binding.stationRecycler.adapter?.itemCount ?: 0) > DEFAULT_ZERO) {
            binding.stationRecycler.scrollToPosition(DEFAULT_ZERO)
        }
        // Clearing universalList does not touch StationHolder.stationList, which holds its own
        // copies from onItemClick.
        universalList.clear()
        binding.stationRecycler.adapter?.notifyDataSetChanged()
    }
}
