package shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.AppDatabases
import com.solvaro.ostalo.ServisPlayer

/**
 * The player service's commands from the screens and the notification buttons: <package>.changeStation
 * (extras nameRadioStation, streamRadioStation, playRadioStation "play"/"stop"), .nextStation,
 * .prevStation and .stopService.
 */
class StationControlReceiver(private val service: ServisPlayer, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = service.packageName
        when (intent.action) {
            "$packageName.changeStation" -> service.playStation(
                intent.getStringExtra("nameRadioStation") ?: "",
                intent.getStringExtra("streamRadioStation") ?: "",
                intent.getStringExtra("playRadioStation") == "play"
            )
            // next and previous are for premium users only, as in the session's commands
            "$packageName.nextStation" -> if (isPremium()) service.playNextStation()
            "$packageName.prevStation" -> if (isPremium()) service.playPreviousStation()
            "$packageName.stopService" -> service.stopSelf()
        }
    }

    private fun isPremium() = AppDatabases.getDataDatabase().prefs.getLong("aar", 0L) == 1735685997971L
}
