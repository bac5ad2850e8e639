package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import common.Globals
import radio.StationConstants

/**
 * The player service's system events. Kind 2 (headphones unplugged) and kind 3 (the minute tick,
 * once the sleep-timer time Globals.pauseAtMillis has passed) pause playback with the app's own
 * "stop" command for the current station.
 */
class SystemEventReceiver(private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            2 -> if (intent.action == "android.media.AUDIO_BECOMING_NOISY") pause(context)
            3 -> if (isDue(Globals.pauseAtMillis, System.currentTimeMillis())) {
                Globals.pauseAtMillis = 0
                pause(context)
            }
        }
    }

    private fun pause(context: Context) {
        val intent = Intent("${context.packageName}.changeStation")
        intent.setPackage(context.packageName)
        intent.putExtra("nameRadioStation", StationConstants.name)
        intent.putExtra("streamRadioStation", StationConstants.streamUrl)
        intent.putExtra("playRadioStation", "stop")
        context.sendBroadcast(intent)
    }

    companion object {
        /** A sleep time is due once set (above 0) and reached. */
        fun isDue(pauseAtMillis: Long, nowMillis: Long): Boolean = pauseAtMillis > 0 && nowMillis >= pauseAtMillis
    }
}
