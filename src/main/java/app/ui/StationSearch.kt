/*
 * Searches stations by name for the activity's search list. The query becomes a LIKE pattern, and
 * up to 50 joined rows ordered by topstation are read. Rows for the same station are merged into
 * one entry whose genre names are joined with commas. The list is then replaced on the main thread
 * and ListResetTask runs. StationSearch wraps the search as a coroutine block that receives the
 * scope.
 */
package app.ui

import android.database.Cursor
import app.data.AppDatabases
import app.data.Station
import com.solvaro.GlavniActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun stationSearch(activity: GlavniActivity, query: String) {
    // Keying by station id merges repeated rows, and the linked map keeps each station where it
    // first appeared in the result.
    val entries = LinkedHashMap<Int, Station>()
    val db = AppDatabases.getStationDatabase()
    val args = arrayOfNulls<String>(1)
    // Each of these letters becomes a single-character LIKE wildcard
    val trimmed = query.replace("S", "_").replace("DJ", "_").replace("Dj", "_").replace("C", "_").replace("Z", "_").replace("s", "_").replace("dj", "_").replace("c", "_").replace("z", "_")
    // The % on each side matches the pattern anywhere in the name, e.g. "Sun" becomes "_un" and
    // then "%_un%".
    args[0] = "%$trimmed%"
    // The join on tconnect yields one row per genre of each matching station, so LIMIT 50 counts
    // rows, not stations. dbFavorit is NULL when the station has no tfavorite row.
    val sql = "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE dbImeStanice LIKE ? AND tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC LIMIT 0,50"
    val c: Cursor = db.readableDatabase.rawQuery(sql, args, null)
    if (c.moveToFirst()) {
        do {
            val st = Station()
            st.stationId = c.getIntByColName("dbIdStanice")
            st.name = c.getStringByColName("dbImeStanice")
            st.genres = c.getStringByColName("dbImeZanra")
            st.country = c.getStringByColName("dbImeZemlje")
            st.streamUrl = c.getStringByColName("streampath")
            st.webPath = c.getStringByColName("webpath")
            st.stateId = c.getIntByColName("stateid")
            st.songName = c.getStringByColName("songn")
            st.streamType = c.getIntByColName("streamtype")
            st.recommended = c.getIntByColName("recommend")
            // A station counts as a favorite only when the joined tfavorite station id is above 0.
            st.favorite = c.getIntByColName("dbFavorit") > 0
            val e = entries[st.stationId]
            if (e != null) {
                // A repeated row only adds its genre, e.g. "Pop" then "Rock" gives "Pop, Rock";
                // the other fields keep the first row's values.
                e.updateGenres(e.genres + ", " + st.genres)
                entries[st.stationId] = e
            } else {
                entries[st.stationId] = st
            }
        } while (c.moveToNext())
    }
    c.close()
    // The list the search adapter shows is only changed on the main thread.
    withContext(Dispatchers.Main) {
        activity.searchList.clear()
        for (kv in entries) {
            activity.searchList.add(kv.value)
        }
    }
    // ListResetTask runs only after searchList has been refilled.
    withContext(Dispatchers.Main, ListResetTask(activity, null) as suspend CoroutineScope.() -> Any?)
}

class StationSearch(private val activity: GlavniActivity, private val query: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stationSearch(activity, query)
}
