package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** media3 ExoPlayer.Builder under the name the player service uses; buildCalled marks a used builder. */
class PlayerBuilder(context: Context) {
    val builder: ExoPlayer.Builder = ExoPlayer.Builder(context)
    var buildCalled = false
}
