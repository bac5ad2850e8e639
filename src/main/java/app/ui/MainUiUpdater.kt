/*
 * Routes one observed value to a UI update on the main activity, acting as a function-typed
 * callback whose fixed caseIndex picks the branch that runs. Each branch casts the untyped value
 * to the type it expects and mostly ignores null. Several branches also read or write shared
 * state: AnalyticsTracker, the data database preferences, AppPrefs.failureCount and the
 * StateViewModel singleton. Two branches end in activity.recreate(), so view changes made by those
 * branches do not outlive the old activity.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.consent.ConsentView
import app.data.AnalyticsTracker
import app.data.AppDatabases
import app.data.StateViewModel
import logging.CrashReporter
import app.prefs.AppPrefs
import com.solvaro.GlavniActivity
import com.google.android.gms.cast.framework.CastContext

/**
 * caseIndex 0 to 9 each select a dedicated branch, and any other index, including negatives, falls
 * through to the title handler. A value of the wrong type for the chosen branch throws
 * ClassCastException.
 */
class MainUiUpdater(
    private val activity: GlavniActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            // ── CASE 0: Boolean -> play/stop view visibility ──────────────────────
            0 -> {
                val isPlaying = value as Boolean?
                if (isPlaying != null) {
                    // INVISIBLE keeps the hidden button's layout space, so swapping play and stop
                    // does not shift neighbouring views.
                    if (isPlaying) {
                        activity.binding.playButton.visibility = View.INVISIBLE
                        activity.binding.stopButton.visibility = View.VISIBLE
                    } else {
                        activity.binding.playButton.visibility = View.VISIBLE
                        activity.binding.stopButton.visibility = View.INVISIBLE
                        // Stopping also hides the timer indicator, whatever the station id.
                        activity.binding.timerIndicator.visibility = View.GONE
                        if (AnalyticsTracker.stationId == 0)
                            activity.binding.timerIndicator.visibility = View.GONE
                    }
                }
            }

            // ── CASE 1: CastContext -> register cast state listener ───────────────
            1 -> {
                // Non-null cast: unlike the other branches, a null value here throws instead of
                // being skipped.
                val container = value as CastContext
                // Every call registers a new CallCast listener tied to this activity.
                val cast = GlavniActivity.CallCast(activity)
                container.addCastStateListener(cast)
            }

            // ── CASE 2: Int -> progress bar ───────────────────────────────────────
            2 -> {
                val buffer = value as Int?
                if (buffer != null) {
                    // ProgressBar clamps values outside its own range.
                    activity.binding.progressBar.progress = buffer
                }
            }

            // ── CASE 3: Boolean -> re-attach consent view ─────────────────────────
            3 -> {
                val generated = value as Boolean?
                if (generated == true) {
                    // The container is emptied even when no view is re-added, as when aar equals
                    // the fixed value.
                    activity.binding.consentContainer.removeAllViews()
                    val prefs = app.data.AppDatabases.getDataDatabase().preferences
                    val aar = prefs.getLong("aar", 0L)
                    // A missing key reads as 0, which differs from the constant, so the consent
                    // view is attached.
                    if (aar != 1735685997971L) {
                        val consent = activity.consentHelper.view
                        if (consent != null) {
                            (consent as ConsentView).let { consentView ->
                                if (consentView.parent != null) {
                                    (consentView.parent as ViewGroup).removeView(consentView)
                                }
                                activity.binding.consentContainer.addView(consentView)
                            }
                        } else {
                            // With no consent view, an empty report is sent and the container
                            // stays empty.
                            CrashReporter.report(arrayOf<Any>())
                        }
                    }
                }
            }

            // ── CASE 4: String -> slogan text ─────────────────────────────────────
            4 -> {
                val slogan = value as String?
                if (slogan != null) {
                    activity.binding.sloganText.text = slogan
                }
            }

            // ── CASE 5: Boolean -> refresh metadata list ──────────────────────────
            5 -> {
                val refreshStatus = value as Boolean?
                if (refreshStatus != null && refreshStatus) {
                    // A true value forces a full redraw of the list adapter's current data, while
                    // a missing adapter means nothing is refreshed.
                    val adapter = activity.binding.metadataList.getAdapter()
                    if (adapter != null) adapter.notifyDataSetChanged()
                }
            }

            // ── CASE 6: Boolean -> reset state and recreate ───────────────────────
            6 -> {
                val primaryReady = value as Boolean?
                if (primaryReady != null && primaryReady) {
                    // timerState is set to false before recreate() so the shared view model
                    // already holds it when the activity is rebuilt.
                    val mgr = StateViewModel.getInstance()
                    mgr.timerState.value = false
                    activity.recreate()
                }
            }

            // ── CASE 7: Boolean -> store "aav" flag, reset state and recreate ─────
            7 -> {
                val secondaryReady = value as Boolean?
                if (secondaryReady != null && secondaryReady) {
                    // Persists the aav flag and clears titleState, where case 6 clears timerState
                    // instead.
                    app.data.AppDatabases.getDataDatabase().preferences.edit().putBoolean("aav", true).apply()
                    val mgr = StateViewModel.getInstance()
                    mgr.titleState.value = false
                    activity.recreate()
                }
            }

            // ── CASE 8: Int -> timer indicator ────────────────────────────────────
            8 -> {
                val remaining = value as Int?
                if (remaining != null) {
                    if (remaining > 0) {
                        // Only positive counts are stored, so zero, negative or null hide the
                        // indicator and keep the last stored pendingState.
                        activity.pendingState = remaining

                        activity.binding.timerIndicator.visibility = View.VISIBLE
                    } else {
                        activity.binding.timerIndicator.visibility = View.GONE
                    }
                } else {
                    activity.binding.timerIndicator.visibility = View.GONE
                }
            }

            // ── CASE 9: failure count -> connection error dialog ──────────────────
            9 -> {
                val count = value as Int?
                if (count != null) {
                    // For example, 2 does nothing, while 3 or 5 show the dialog.
                    if (count >= 3) {
                        // The counter is reset first, so seekState later receives 0 rather than
                        // the incoming count.
                        AppPrefs.failureCount = 0
                        val builder = D4.g0_2(activity)
                        // Title, message and button label are looked up by key in the translation
                        // database.
                        val infoTitle = app.data.AppDatabases.getTranslationDatabase().get("info")
                        val params = builder.C as h.b_2
                        params.d = infoTitle
                        val checkInternet = app.data.AppDatabases.getTranslationDatabase().get("proverite_internet_konekciju")
                        params.f = checkInternet
                        val okText = app.data.AppDatabases.getTranslationDatabase().get("ok")
                        // The only button just dismisses the dialog.
                        builder.n(okText) { dialog, _ -> dialog.dismiss() }
                        params.m = true
                        builder.d().show()

                        val mgr = StateViewModel.getInstance()
                        mgr.seekState.value = AppPrefs.failureCount
                    }
                }
            }

            // ── DEFAULT: String -> title text ─────────────────────────────────────
            else -> {
                // A null title falls back to a translated default text.
                val title = value as String?
                if (title != null) {
                    activity.binding.titleText.text = title
                } else {
                    val loadingText = app.data.AppDatabases.getTranslationDatabase().get("slusate_radio_uzivo")
                    activity.binding.titleText.text = loadingText
                }
                activity.binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
                // -1 repeats the marquee without end, and the view must be selected for a
                // single-line marquee to scroll.
                activity.binding.titleText.marqueeRepeatLimit = -1
                activity.binding.titleText.setHorizontallyScrolling(true)
                activity.binding.titleText.isSelected = true
            }
        }
    }
}
