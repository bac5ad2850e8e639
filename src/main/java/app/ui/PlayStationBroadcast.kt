package app.ui

import android.content.Intent
import app.data.AnalyticsTracker
import com.solvaro.GlavniActivity

/**
 * The extras are read after the 500 ms delay, so a station changed during the wait is what gets
 * sent.
 */
suspend fun playStationBroadcast(activity: GlavniActivity) {
    kotlinx.coroutines.delay(500)
    val intent = Intent().apply {
        action = activity.packageName + ".changeStation"
        putExtra("nameRadioStation", AnalyticsTracker.stationName)
        putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
        putExtra("playRadioStation", "play")
    }
    activity.sendBroadcast(intent)
}
