/*
 * Waits half a second, then broadcasts a play request for the station currently held in
 * AnalyticsTracker, using an action built from the package name plus ".changeStation". The class
 * wraps that suspend function so it can be passed wherever a suspend block taking a CoroutineScope
 * is expected.
 */
package app.ui

import android.content.Intent
import app.data.AnalyticsTracker
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope

suspend fun playStationBroadcast(activity: GlavniActivity) {
    // The 500 ms pause suspends the coroutine instead of blocking the thread, so the broadcast
    // goes out only after this delay.
    kotlinx.coroutines.delay(500)
    val intent = Intent().apply {
        action = activity.packageName + ".changeStation"
        putExtra("nameRadioStation", AnalyticsTracker.stationName)
        putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
        putExtra("playRadioStation", "play")
    }
    activity.sendBroadcast(intent)
}

/** The coroutine block GlavniActivity launches on resume: runs playStationBroadcast. */
class PlayStationBroadcast(private val activity: GlavniActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playStationBroadcast(activity)
}
