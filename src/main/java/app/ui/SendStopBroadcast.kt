/*
 * After a 500 ms pause, broadcasts the package-scoped changeStation action carrying the current
 * station name, stream URL and a stop command.
 */
package app.ui

import android.content.Intent
import app.data.AnalyticsTracker
import com.solvaro.GlavniActivity
import kotlinx.coroutines.delay

suspend fun sendStopBroadcast(activity: GlavniActivity) {
    delay(500)
    val intent = Intent()
    intent.setAction(activity.packageName + ".changeStation")
    intent.putExtra("nameRadioStation", AnalyticsTracker.stationName)
    intent.putExtra("streamRadioStation", AnalyticsTracker.streamUrl)
    intent.putExtra("playRadioStation", "stop")
    activity.sendBroadcast(intent)
}
