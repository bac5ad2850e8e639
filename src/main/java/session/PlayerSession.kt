package session

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand

// media3-session types under the names the player service uses; each builds through the public builders.
typealias PlaybackSessionService = MediaSessionService
typealias SessionControllerInfo = MediaSession.ControllerInfo
typealias PlayerSession = MediaSession
typealias CachedBitmapLoader = CacheBitmapLoader

fun PlayerSession(
    context: Context, id: String, player: Player, sessionActivity: PendingIntent, customLayout: List<CommandButton>,
    callback: MediaSession.Callback, tokenExtras: Bundle, sessionExtras: Bundle, bitmapLoader: BitmapLoader,
    showPlayButtonIfSuppressed: Boolean, periodicPositionUpdate: Boolean
): MediaSession = MediaSession.Builder(context, player).setId(id).setSessionActivity(sessionActivity)
    .setCustomLayout(customLayout).setCallback(callback).setExtras(tokenExtras).setSessionExtras(sessionExtras)
    .setBitmapLoader(bitmapLoader).setShowPlayButtonIfPlaybackIsSuppressed(showPlayButtonIfSuppressed)
    .setPeriodicPositionUpdateEnabled(periodicPositionUpdate).build()

/** A custom-layout button for a custom command; the session decides whether it is enabled. */
fun SessionButton(
    command: CustomCommand, playerCommand: Int, iconResId: Int, iconUri: Uri?, displayName: CharSequence,
    extras: Bundle, enabled: Boolean
): CommandButton = CommandButton.Builder().setSessionCommand(SessionCommand(command.customAction, command.customExtras))
    .setIconResId(iconResId).setDisplayName(displayName).setExtras(extras).build()

object SessionIntents {
    /** Whether the intent starts an activity (known from API 31 on; true before). */
    fun isActivity(intent: PendingIntent): Boolean = Build.VERSION.SDK_INT < 31 || intent.isActivity
}
