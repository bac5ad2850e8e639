package app.ui

import app.data.AppDatabases
import app.data.Station
import com.solvaro.GlavniActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The delete runs on the caller's dispatcher; only the refresh is moved to Main.
 */
suspend fun removeFavorite(activity: GlavniActivity, station: Station) {
    AppDatabases.getStationDatabase().writableDatabase.execSQL(
        "DELETE FROM tfavorite WHERE stationid=?",
        arrayOf(station.stationId.toString())
    )
    withContext(Dispatchers.Main) {
        activity.tertiaryRefreshCoroutine()
    }
}
