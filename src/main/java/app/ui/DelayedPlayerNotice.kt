/*
 * Half a second after it is started, this calls PlaybackControl.start with two empty strings if
 * the playback service is still not running and the activity is resumed. DelayedPlayerNotice wraps
 * the check as a coroutine block.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import app.playback.PlaybackControl
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun showDelayedPlayerNotice(activity: GlavniActivity) {
    delay(500)
    // Lifecycle states are ordered, so this is true only while the activity is resumed; a paused
    // or destroyed activity starts nothing.
    if (!activity.isServiceRunning() && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        PlaybackControl.start(activity, "", "")
    }
}

/** The coroutine block GlavniActivity launches after starting the player: runs showDelayedPlayerNotice. */
class DelayedPlayerNotice(private val activity: GlavniActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showDelayedPlayerNotice(activity)
}
