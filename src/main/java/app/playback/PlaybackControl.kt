package app.playback

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.solvaro.ostalo.ServisPlayer

/**
 * Starts and stops the player service (ServisPlayer). The service plays once it receives the
 * <package>.changeStation "play" broadcast; playStation sends it for the given station.
 */
object PlaybackControl {

    @JvmStatic
    fun start(context: Context, name: String, streamUrl: String) {
        ServisPlayer.currentStationName = name
        ServisPlayer.currentStreamUrl = streamUrl
        ContextCompat.startForegroundService(context, Intent(context, ServisPlayer::class.java))
    }

    @JvmStatic
    fun startPlayback(context: Context, name: String, streamUrl: String) = start(context, name, streamUrl)

    /** Starts the service and, once it has had time to start (500 ms), tells it to play the station. */
    @JvmStatic
    fun playStation(context: Context, name: String, streamUrl: String) {
        start(context, name, streamUrl)
        val app = context.applicationContext
        val intent = Intent("${context.packageName}.changeStation")
        intent.setPackage(context.packageName)
        intent.putExtra("nameRadioStation", name)
        intent.putExtra("streamRadioStation", streamUrl)
        intent.putExtra("playRadioStation", "play")
        Handler(Looper.getMainLooper()).postDelayed({ app.sendBroadcast(intent) }, 500)
    }

    @JvmStatic
    fun stop(context: Context) {
        context.stopService(Intent(context, ServisPlayer::class.java))
    }

    @JvmStatic
    fun stopPlayback(context: Context) = stop(context)

    @JvmStatic
    fun stopService(context: Context) = stop(context)
}
