/*
 * Dispatches a click to one of several behaviours chosen by the action integer fixed at
 * construction. Each behaviour reads or changes shared state on GlavniActivity, on its view
 * binding, or in the AnalyticsTracker fields that describe the selected station. Actions that need
 * a station first check that AnalyticsTracker.stationId is above zero and otherwise show a long
 * toast. Playback goes through a broadcast with the package name plus ".changeStation" while the
 * activity reports its service running, and through PlaybackControl otherwise. Favourite changes
 * switch the on-screen state first and then write to the database in IO coroutines.
 */
package app.ui

import app.data.AnalyticsTracker
import app.data.AppDatabases
import app.listeners.ActivityHolder
import app.log.ErrorLogger
import app.playback.PlaybackControl
import app.prefs.AppPrefs
import com.solvaro.GlavniActivity
import com.solvaro.PaymentActivity
import com.solvaro.R
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.app.AlertDialog.Builder as MaterialAlertDialogBuilder
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The same class serves many buttons; action picks the branch in onClick, where 0 to 9 each have a
 * case and any other value opens PaymentActivity.
 */
class PlayerControlListener(private val activity: GlavniActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            // ----- ACTION 0 — 検索欄の表示／非表示切替 -----
            0 -> {
                // Visibility of searchLayout is the toggle state: VISIBLE means the search is open
                // and this click closes it, and any other state opens it.
                if (activity.binding.searchLayout.visibility == View.VISIBLE) {
                    activity.binding.searchLayout.visibility = View.INVISIBLE
                    activity.binding.stationsView.visibility = View.VISIBLE
                } else {
                    // The station list is shown before the search panel is raised on top of the
                    // hidden stationsView.
                    activity.showStationList()
                    activity.binding.stationsView.visibility = View.INVISIBLE
                    activity.binding.searchLayout.visibility = View.VISIBLE
                    activity.binding.searchInput.requestFocus()
                    // Dispatchers.Main queues the keyboard call to run after onClick returns, once
                    // the focus request above has been made.
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showSearchKeyboard()
                    }
                }
            }

            // ----- ACTION 1 — 検索欄を閉じる -----
            1 -> {
                activity.binding.searchLayout.visibility = View.INVISIBLE
                activity.binding.stationsView.visibility = View.VISIBLE
            }

            // ----- ACTION 2 — データ消費量の表示 -----
            2 -> {
                // No dialog appears unless pendingState is positive; zero or negative values leave
                // this click without effect.
                if (activity.pendingState > 0) {
                    val df = DecimalFormat("###.##")
                    // Worked example: a pendingState of 1024000 gives 1024000 / 1000 / 8 = 128,
                    // times 60 is 7680, so {2} becomes 7680 / 1024 = "7.5" and {3} becomes 7680 *
                    // 60 / 1024 = "450".
                    val brBajtova = activity.pendingState / 1000.0 / 8.0
                    val mb = 1024
                    val po10Min = brBajtova * 60.0

                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(AppDatabases.getTranslationDatabase().get("info"))
                    // The translated template carries {1}, {2} and {3} placeholders, filled with
                    // the station name and the two formatted figures.
                    var tekst = AppDatabases.getTranslationDatabase().get("info_stanice_potrosnja")
                    tekst = tekst.replace("{1}", AnalyticsTracker.stationName)
                    tekst = tekst.replace("{2}", df.format(po10Min / mb))
                    tekst = tekst.replace("{3}", df.format(po10Min * 60 / mb))
                    builder.setMessage(tekst)
                    builder.setPositiveButton(AppDatabases.getTranslationDatabase().get("ok"), PreferenceDialogListener(0))
                    builder.setCancelable(true)
                    builder.create().show()
                }
            }

            // ----- ACTION 3 — メインメニュー -----
            3 -> {
                val popupMenu = PopupMenu(activity, activity.binding.menuButton)
                val menu = popupMenu.menu

                // paid is true when any of the seven Z5.e_2.S calls returns true; only then does
                // the menu get item 0.
                val paid = Z5.e_2.S("playBldMadjarska", "playBldDebug", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldSrbija", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldBugarska", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldRumunija", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldCeska", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldPoljska", false) ||
                    Z5.e_2.S("playBldMadjarska", "playBldMadjarska", false)

                if (paid) {
                    // The stored long under "aar" must equal this exact constant for the
                    // manage-subscription label; a missing key reads as 0 and gets the subscribe
                    // label instead.
                    val isPaid = AppDatabases.getDataDatabase().preferences.getLong("aar", 0L) == 1735685997971L
                    if (isPaid) {
                        menu.add(0, 0, 0, AppDatabases.getTranslationDatabase().get("subscription_upravljajte_pretplatom"))
                    } else {
                        menu.add(0, 0, 0, AppDatabases.getTranslationDatabase().get("subscription_naslov"))
                    }
                }
                // Item ids run 0 to 12 with 3 and 8 absent, and each id doubles as its order
                // value, so items appear sorted by id.
                menu.add(0, 1, 1, AppDatabases.getTranslationDatabase().get("zakazi_pauziranje"))
                menu.add(0, 2, 2, AppDatabases.getTranslationDatabase().get("najcesci_problemi"))
                menu.add(0, 4, 4, AppDatabases.getTranslationDatabase().get("dodaj_stanicu"))
                menu.add(0, 5, 5, AppDatabases.getTranslationDatabase().get("teme"))
                menu.add(0, 6, 6, AppDatabases.getTranslationDatabase().get("ekvilajzeri"))
                menu.add(0, 7, 7, AppDatabases.getTranslationDatabase().get("oceni_aplikaciju"))
                menu.add(0, 9, 9, AppDatabases.getTranslationDatabase().get("preuzmi_listu"))
                menu.add(0, 10, 10,
                    AppDatabases.getTranslationDatabase().get("kontakt") + " / " +
                    AppDatabases.getTranslationDatabase().get("prijavite_problem"))
                menu.add(0, 11, 11, AppDatabases.getTranslationDatabase().get("privatnost"))
                menu.add(0, 12, 12, AppDatabases.getTranslationDatabase().get("izadji"))

                // Clicks on the menu items go to ActivityHolder with code 24, which receives the
                // item ids added above.
                popupMenu.setOnMenuItemClickListener(ActivityHolder(activity, 24))
                popupMenu.show()
            }

            // ----- ACTION 4 — ラジオ局を共有 -----
            4 -> {
                val idZaPrijavu = AnalyticsTracker.stationId
                // A stationId of zero or below means no station is selected, so the share is
                // refused with a toast.
                if (idZaPrijavu > 0) {
                    val id_str = idZaPrijavu.toString()
                    // The analytics event is logged before the share chooser opens, so it is
                    // recorded even if the user then cancels the chooser.
                    activity.analyticsLogger.logAnalyticsEvent1(id_str)

                    val sharePref = Intent()
                    sharePref.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppDatabases.getTranslationDatabase().get("share_subject")
                            .replace("{1}", AnalyticsTracker.stationName)
                    )
                    // {2} in the share text becomes the fixed site address followed by
                    // AnalyticsTracker.stationWebPath.
                    sharePref.putExtra(
                        Intent.EXTRA_TEXT,
                        AppDatabases.getTranslationDatabase().get("share_radio_stanice")
                            .replace("{1}", AnalyticsTracker.stationName)
                            .replace("{2}", "https://www.stations-app.example" + AnalyticsTracker.stationWebPath)
                    )
                    sharePref.type = "text/plain"
                    // ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick
                    // any app that accepts plain text.
                    sharePref.action = Intent.ACTION_SEND
                    activity.startActivity(
                        Intent.createChooser(
                            sharePref,
                            AppDatabases.getTranslationDatabase().get("podeli_preko")
                        )
                    )
                } else {
                    Toast.makeText(
                        activity,
                        AppDatabases.getTranslationDatabase().get("niste_izabrali_radio_stanicu"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // ----- ACTION 5 — 局リストの読込 -----
            5 -> {
                activity.showStationList()
            }

            // ----- ACTION 6 — 再生開始 -----
            6 -> {
                if (AnalyticsTracker.stationId > 0) {
                    // A running service receives a "play" broadcast carrying the station name and
                    // stream URL; otherwise playback is started directly.
                    if (activity.isServiceRunning()) {
                        val intent = Intent().apply {
                            action = activity.packageName + ".changeStation"
                            putExtra("nameRadioStation", AnalyticsTracker.stationName)
                            putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
                            putExtra("playRadioStation", "play")
                        }
                        activity.sendBroadcast(intent)
                    } else {
                        PlaybackControl.startPlayback(activity, AnalyticsTracker.stationName, AnalyticsTracker.streamUrl)
                        // After starting playback, playStationBroadcast runs in a main-thread
                        // coroutine, so this click handler does not wait for it.
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.playStationBroadcast()
                        }
                    }
                    // The play event is logged on both paths once a station is selected, whether
                    // or not the service was already running.
                    activity.analyticsLogger.logAnalyticsEvent2(
                        AnalyticsTracker.stationId.toString(),
                        AnalyticsTracker.stationName,
                        AnalyticsTracker.stationCountry
                    )
                } else {
                    Toast.makeText(
                        activity,
                        AppDatabases.getTranslationDatabase().get("niste_izabrali_radio_stanicu"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // ----- ACTION 7 — 再生停止 -----
            7 -> {
                // Stopping mirrors action 6: the same broadcast with "stop" while the service
                // runs, otherwise PlaybackControl.stopPlayback.
                if (activity.isServiceRunning()) {
                    val intent = Intent().apply {
                        action = activity.packageName + ".changeStation"
                        putExtra("nameRadioStation", AnalyticsTracker.stationName)
                        putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
                        putExtra("playRadioStation", "stop")
                    }
                    activity.sendBroadcast(intent)
                } else {
                    PlaybackControl.stopPlayback(activity)
                }
            }

            // ----- ACTION 8 — お気に入りの追加／削除 -----
            8 -> {
                if (AnalyticsTracker.stationId > 0) {
                    val stationList = activity.universalList
                    val searchListIn = activity.searchList

                    // isFavorite is the favourite state of the current station: true takes
                    // the remove path, false takes the add path, and each path flips it.
                    if (AnalyticsTracker.isFavorite) {
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_heart)
                        activity.binding.favoriteButton.contentDescription =
                            AppDatabases.getTranslationDatabase().get("dugme_dodaj_stanicu_u_favorite")

                        // universalList is updated only while favoritesIndicator is visible; the
                        // break leaves later entries with the same stationId unchanged.
                        if (activity.binding.favoritesIndicator.visibility == View.VISIBLE) {
                            for (i in stationList.indices) {
                                if (stationList[i].stationId == AnalyticsTracker.stationId) {
                                    stationList[i].favorite = false
                                    break
                                }
                            }
                        }

                        // The adapter is refreshed only when the station is found in searchList;
                        // an empty list or a miss skips the refresh.
                        if (searchListIn.isNotEmpty()) {
                            for (i in searchListIn.indices) {
                                if (searchListIn[i].stationId == AnalyticsTracker.stationId) {
                                    searchListIn[i].favorite = false
                                    activity.binding.stationRecycler.adapter?.notifyDataSetChanged()
                                    break
                                }
                            }
                        }

                        // The in-memory flag flips before the IO coroutine deletes the row, so the
                        // UI shows the new state even if the write has not finished.
                        AnalyticsTracker.isFavorite = false
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.removeFromFavorites()
                        }
                    } else {
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_fav_filled)
                        activity.binding.favoriteButton.contentDescription =
                            AppDatabases.getTranslationDatabase().get("dugme_izbaci_stanicu_iz_favorita")

                        // Same rules as the remove path: universalList only while the indicator is
                        // visible, first match only.
                        if (activity.binding.favoritesIndicator.visibility == View.VISIBLE) {
                            for (i in stationList.indices) {
                                if (stationList[i].stationId == AnalyticsTracker.stationId) {
                                    stationList[i].favorite = true
                                    break
                                }
                            }
                        }

                        if (searchListIn.isNotEmpty()) {
                            for (i in searchListIn.indices) {
                                if (searchListIn[i].stationId == AnalyticsTracker.stationId) {
                                    searchListIn[i].favorite = true
                                    activity.binding.stationRecycler.adapter?.notifyDataSetChanged()
                                    break
                                }
                            }
                        }

                        // Only the add path logs an analytics event, under "favorit" with the
                        // station name and id as strings.
                        val bundle = Bundle().apply {
                            putString("ime_stanice", AnalyticsTracker.stationName)
                            putString("id_stanice", AnalyticsTracker.stationId.toString())
                        }
                        activity.analyticsLogger.logAnalyticsEvent3("favorit", bundle)

                        AnalyticsTracker.isFavorite = true
                        // addToFavorites runs on Dispatchers.IO after isFavorite is already true,
                        // matching the order used on the remove path.
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.addToFavorites()
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        AppDatabases.getTranslationDatabase().get("niste_izabrali_radio_stanicu"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // ----- ACTION 9 — 消音／ミュート解除 -----
            9 -> {
                try {
                    // The button tag records the state: "1" means sound is on and this click
                    // mutes; any other tag, including null, restores the saved volume.
                    if (activity.binding.volumeButton.tag == "1") {
                        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // The current music volume is kept in AppPrefs.savedVolume before muting
                        // so the unmute branch can restore it.
                        AppPrefs.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        // Flags value 0 changes the volume without showing the system volume
                        // panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                        activity.binding.volumeButton.tag = "0"
                    } else {
                        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppPrefs.savedVolume, 0)
                        activity.binding.volumeButton.tag = "1"
                    }
                } catch (e: Exception) {
                    // Any failure from the audio service calls is logged, and the tag stays as it
                    // was.
                    ErrorLogger.instance.logError()
                }
            }

            // ----- ACTION その他 — 課金画面を開く -----
            else -> {
                // Every action value other than 0 to 9 falls through to here.
                activity.startActivity(Intent(activity, PaymentActivity::class.java))
            }
        }
    }
}
