package radio

import app.data.AnalyticsTracker

/**
 * The current station, kept in AnalyticsTracker's fields that the screens write: one holder
 * under the names the player service reads (genre is the station's web path, info its country).
 */
object StationConstants {
    var stationId: Int
        get() = AnalyticsTracker.stationId
        set(value) { AnalyticsTracker.stationId = value }
    var name: String
        get() = AnalyticsTracker.stationName
        set(value) { AnalyticsTracker.stationName = value }
    var streamUrl: String
        get() = AnalyticsTracker.streamUrl
        set(value) { AnalyticsTracker.streamUrl = value }
    var genre: String?
        get() = AnalyticsTracker.stationGenre
        set(value) { AnalyticsTracker.stationGenre = value }
    var info: String?
        get() = AnalyticsTracker.stationLogo
        set(value) { AnalyticsTracker.stationLogo = value }
    var favorite: Boolean
        get() = AnalyticsTracker.isPlaying
        set(value) { AnalyticsTracker.isPlaying = value }
}
