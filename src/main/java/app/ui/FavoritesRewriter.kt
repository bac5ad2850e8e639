/*
 * Adds the station in AnalyticsTracker.stationId as the newest favorite and renumbers the
 * favorites table. Rows already held for that station are deleted, the rest are read back, and a
 * new entry is appended with an id above the largest. The table is then rewritten with ids 1..n in
 * ascending order, and FavoritesRefreshAfterAdd runs on the main thread.
 */
package app.ui

import android.content.ContentValues
import android.database.Cursor
import app.data.AnalyticsTracker
import app.data.AppDatabases
import app.data.Favorite
import logging.CrashReporter
import com.solvaro.GlavniActivity
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rewriteFavorites(activity: GlavniActivity) {
    val wdb = AppDatabases.getStationDatabase().writableDatabase
    // Deleting the station first keeps it from being listed twice, so adding it again moves it to
    // the end.
    wdb.execSQL("DELETE FROM tfavorite WHERE stationid=?", arrayOf(AnalyticsTracker.stationId.toString()))
    val list = ArrayList<Favorite>()
    val c: Cursor = AppDatabases.getStationDatabase().readableDatabase.rawQuery("SELECT * FROM tfavorite ORDER BY id DESC", null)
    var maxId = 0
    if (c.moveToFirst()) {
        do {
            val favorite = Favorite(0, 0)
            favorite.favoriteId = c.getInt(c.getColumnIndex("id"))
            favorite.stationId = c.getInt(c.getColumnIndex("stationid"))
            list.add(favorite)
            if (maxId < favorite.favoriteId) maxId = favorite.favoriteId
        } while (c.moveToNext())
    }
    c.close()
    // If the table is empty, maxId is 0 and newId is 1. If maxId is Int.MAX_VALUE, the sum wraps
    // negative and 1 is used.
    val newId = if (maxId + 1 > 0) maxId + 1 else 1
    list.add(Favorite(newId, AnalyticsTracker.stationId))
    // Sorting by id puts the new entry last, e.g. ids 7 and 3 plus new id 8 become 3, 7, 8 and are
    // rewritten as 1, 2, 3.
    if (list.size > 1) Collections.sort(list, compareBy<Favorite> { it.favoriteId })
    // The table is emptied and refilled with consecutive ids in the sorted order, in one
    // transaction, so a failed refill keeps the old rows
    try {
        wdb.beginTransaction()
        wdb.execSQL("DELETE FROM tfavorite")
        var counter = 0
        list.forEach { item ->
            val cv = ContentValues().apply {
                put("id", ++counter)
                put("stationid", item.stationId)
            }
            wdb.insert("tfavorite", null, cv)
        }
        wdb.setTransactionSuccessful()
    } catch (e: Exception) {
        // The error is reported and not rethrown, and setTransactionSuccessful is skipped.
        CrashReporter.report()
    } finally {
        wdb.endTransaction()
    }
    // The refresh runs whether or not the rewrite succeeded.
    withContext(Dispatchers.Main, FavoritesRefreshAfterAdd(activity, null) as suspend CoroutineScope.() -> Any?)
}
