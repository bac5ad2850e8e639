package media

import androidx.media3.common.Player

/** A media3 Player under the name the player service uses; setAutoPlay is setPlayWhenReady. */
interface PlayerControl : Player {
    fun setAutoPlay(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
}
