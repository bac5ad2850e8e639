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
        get() = AnalyticsTracker.stationWebPath
        set(value) { AnalyticsTracker.stationWebPath = value }
    var info: String?
        get() = AnalyticsTracker.stationCountry
        set(value) { AnalyticsTracker.stationCountry = value }
    var favorite: Boolean
        get() = AnalyticsTracker.isFavorite
        set(value) { AnalyticsTracker.isFavorite = value }
}
