package media

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks

// media3 player-event types under the names the player service uses.
typealias PlayerEventListener = Player.Listener
typealias PlaybackError = PlaybackException
typealias TrackSet = Tracks
typealias TrackGroupInfo = Tracks.Group
typealias TimedMetadata = Metadata

fun Tracks.Group.getGroup(): TrackGroup = mediaTrackGroup
