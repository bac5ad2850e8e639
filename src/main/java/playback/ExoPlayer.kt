package playback

import media.PlayerControl

/** The local ExoPlayer (player.MediaPlayerEngine) as the player's callbacks name its type. */
interface ExoPlayer : PlayerControl
