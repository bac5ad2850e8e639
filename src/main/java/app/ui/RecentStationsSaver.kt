/*
 * Moves a station to the front of the recent-stations table trecent, keeps at most 31 entries
 * renumbered from 1, and then runs InterstitialAdTask on the main thread. The class wraps the
 * suspend function as a block taking a CoroutineScope.
 */
package app.ui

import android.content.ContentValues
import app.data.AppDatabases
import app.data.History
import app.data.Station
import app.log.ErrorLogger
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRecentStation(activity: GlavniActivity, station: Station) {
    // Deleting any existing row for this station first means it appears only once, at the front.
    AppDatabases.getStationDatabase().writableDatabase.execSQL(
        "DELETE FROM trecent WHERE stationid=?",
        arrayOf(station.stationId.toString())
    )

    // 先頭に最新の局を入れ、既存の履歴をその後ろに並べる
    val updatedHistory = ArrayList<History>()
    // The new station is placed first; its id of 1 is replaced by the position-based id on insert.
    updatedHistory.add(History(1, station.stationId))

    val db = AppDatabases.getStationDatabase().readableDatabase
    // Reading ORDER BY id keeps the remaining history in its previous order behind the new entry.
    val cursor = db.rawQuery("SELECT * FROM trecent ORDER BY id", null)
    if (cursor.moveToFirst()) {
        do {
            val entry = History(0, 0)
            entry.historyId = cursor.getIntByColName("id")
            entry.stationId = cursor.getIntByColName("stationid")
            updatedHistory.add(entry)
        } while (cursor.moveToNext())
    }
    cursor.close()

    AppDatabases.getStationDatabase().writableDatabase.execSQL("DELETE FROM trecent")

    // 最大31件まで保存し直す
    val writeDb = AppDatabases.getStationDatabase().writableDatabase
    try {
        writeDb.beginTransaction()
        for (i in updatedHistory.indices) {
            // Only indexes 0 to 30 are written, so 31 rows at most, with ids 1 to 31; for example,
            // 40 old rows plus the new one give 41 entries and the last 10 are dropped.
            if (i <= 30) {
                val entry = updatedHistory[i]
                val values = ContentValues().apply {
                    put("id", i + 1)
                    put("stationid", entry.stationId)
                }
                writeDb.insert("trecent", null, values)
            }
        }
        writeDb.setTransactionSuccessful()
    } catch (e: Exception) {
        ErrorLogger.instance.logError()
    } finally {
        writeDb.endTransaction()
    }

    // The database work finishes before switching to Dispatchers.Main for InterstitialAdTask.
    withContext(Dispatchers.Main, InterstitialAdTask(activity, null) as suspend CoroutineScope.() -> Any?)
}

class RecentStationsSaver(private val activity: GlavniActivity, private val station: Station) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveRecentStation(activity, station)
}
