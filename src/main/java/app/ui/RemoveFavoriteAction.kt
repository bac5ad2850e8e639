/*
 * Deletes every tfavorite row for the given station's id, then switches to the main thread to run
 * FavoritesRefreshAfterRemove. The class wraps this as a suspend block taking a CoroutineScope.
 */
package app.ui

import app.data.AppDatabases
import app.data.Station
import com.solvaro.GlavniActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFavorite(activity: GlavniActivity, station: Station) {
    AppDatabases.getStationDatabase().writableDatabase.execSQL(
        "DELETE FROM tfavorite WHERE stationid=?",
        arrayOf(station.stationId.toString())
    )
    // The refresh runs on Dispatchers.Main only after the delete statement has returned.
    withContext(Dispatchers.Main, FavoritesRefreshAfterRemove(activity, null) as suspend CoroutineScope.() -> Any?)
}

class RemoveFavoriteAction(private val activity: GlavniActivity, private val station: Station, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeFavorite(activity, station)
}
