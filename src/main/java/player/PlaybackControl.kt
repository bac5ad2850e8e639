package player

/** The one PlaybackControl (app.playback.PlaybackControl) under this package's name. */
typealias PlaybackControl = app.playback.PlaybackControl
