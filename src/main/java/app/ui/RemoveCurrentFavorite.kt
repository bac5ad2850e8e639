/*
 * Deletes the current AnalyticsTracker station from the favorites table, then runs
 * FavoritesRefreshAfterRemoveCurrent on the main dispatcher.
 */
package app.ui

import app.data.AnalyticsTracker
import app.data.AppDatabases
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeCurrentFavorite(activity: GlavniActivity) {
    val db = AppDatabases.getStationDatabase().getWritableDatabase()
    val stationId = AnalyticsTracker.stationId
    // The id is bound as an argument, and when no row matches, nothing is deleted.
    db.execSQL(
        "DELETE FROM tfavorite WHERE stationid=?",
        arrayOf(stationId.toString())
    )
    withContext(Dispatchers.Main, FavoritesRefreshAfterRemoveCurrent(activity, null) as suspend CoroutineScope.() -> Any?)
}
