package player

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import media.PlayerControl

/** The local media3 ExoPlayer, built from the given builder, with the members the player service calls. */
class MediaPlayerEngine private constructor(private val player: ExoPlayer) : ExoPlayer by player, PlayerControl {

    constructor(builder: PlayerBuilder) : this(builder.builder.build())

    /** The player's listeners; add registers one. */
    val listeners = Listeners()

    inner class Listeners {
        fun add(listener: Player.Listener) = player.addListener(listener)
    }

    fun verifyApplicationThread() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    /** Replaces the playlist: from the default position when resetPosition, else at index and position. */
    fun replaceSources(sources: List<MediaSource>, index: Int, positionMs: Long, resetPosition: Boolean) {
        if (resetPosition || index == C.INDEX_UNSET) {
            player.setMediaSources(sources, resetPosition)
        } else {
            player.setMediaSources(sources, index, positionMs)
        }
    }
}
