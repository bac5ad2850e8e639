/*
 * Loads every station linked to one genre into the activity's universalList and then shows it
 * through ShowListTask on the main thread. The query returns one row per genre of each matching
 * station. Those rows are merged by station id into one Station with comma-joined genre names,
 * keeping the order in which stations first appear. Recommended stations come first, then stations
 * by topstation.
 */
package app.ui

import android.database.Cursor
import app.data.AppDatabases
import app.data.Genre
import app.data.Station
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStationsByGenre(genre: Genre, activity: GlavniActivity) {
    val list = ArrayList<Station>()
    val entries = LinkedHashMap<Int, Station>()
    val db = AppDatabases.getStationDatabase()
    val args = arrayOfNulls<String>(1)
    val genreId = genre.genreId
    // The genre id is bound as a query parameter rather than written into the SQL text.
    args[0] = genreId.toString()
    // The IN subquery selects stations that have the genre, while the tconnect join still returns
    // every genre of those stations, so each entry lists all its genres. No LIMIT applies here.
    val sql = "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE ? IN (SELECT idgenre FROM tconnect WHERE tconnect.idstation=dbIdStanice) AND tconnect.idstation = dbIdStanice ORDER BY CASE WHEN tstations.recommend > 0 THEN 1 ELSE 0 END DESC, tstations.topstation DESC"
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
            st.favorite = c.getIntByColName("dbFavorit") > 0
            // A station linked to two genres, e.g. Jazz and Blues, arrives as two rows and leaves
            // one entry whose genres read like "Jazz, Blues".
            val e = entries[st.stationId]
            if (e != null) {
                e.updateGenres(e.genres + ", " + st.genres)
                entries[st.stationId] = e
            } else {
                entries[st.stationId] = st
            }
        } while (c.moveToNext())
    }
    c.close()
    // The stations are copied in map insertion order, which keeps the SQL ordering of each
    // station's first row.
    for (kv in entries) {
        list.add(kv.value)
    }
    // universalList is replaced only after the cursor has been read and closed, on the main thread
    // that its adapter reads it from.
    withContext(Dispatchers.Main) {
        activity.universalList.clear()
        activity.universalList.addAll(list)
    }
    // ShowListTask runs only after universalList holds the new stations.
    withContext(Dispatchers.Main, ShowListTask(activity, null) as suspend CoroutineScope.() -> Any?)
}
