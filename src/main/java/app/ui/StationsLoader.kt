/*
 * Loads radio stations for a country filter from the station database, merges rows that differ
 * only by genre into one Station each, and hands the result to the activity. The query depends on
 * countryId: -1 gives recommended stations, 0 gives top stations, and any other value gives every
 * station of that state. Rows are read into a map keyed by station id, which then fills a
 * temporary list capped at 10 entries for -1 and 0. On the main dispatcher the activity's
 * universalList is replaced with that list, and ShowStationListTask runs afterwards.
 */
package app.ui

import android.database.Cursor
import app.data.AppDatabases
import app.data.Country
import app.data.Station
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationsLoader(private val filter: Country, private val activity: GlavniActivity){
    suspend fun load() {

        var mCursor: Cursor? = null
        var listaTmp: ArrayList<Station> = ArrayList()
        var privremenaMapica: MutableMap<Int, Station> = mutableMapOf()


        // Every query joins tgenres through tconnect, so a station with N genres returns N rows,
        // and LIMIT 0,50 therefore caps rows, not stations.
        when(filter.countryId){


            -1 -> {
                mCursor =
                    AppDatabases.getStationDatabase().getReadableDatabase()
                        .rawQuery(
                            "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE  tstations.recommend > 0 AND tconnect.idstation = dbIdStanice ORDER BY tstations.recommend DESC LIMIT 0,50",
                            null
                        )

            }

            // Code 0 ranks all genre-linked stations by topstation instead of filtering on
            // recommend.
            0 -> {

                mCursor =
                    AppDatabases.getStationDatabase().getReadableDatabase()
                        .rawQuery(
                            "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC LIMIT 0,50",
                            null
                        )

            }

            else -> {

                // For a specific state there is no limit; recommended stations (recommend > 0)
                // come first, then the rest, with each group ordered by topstation.
                mCursor =
                    AppDatabases.getStationDatabase().getReadableDatabase()
                        .rawQuery(
                            "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tstations.stateid=? AND tconnect.idstation = dbIdStanice ORDER BY CASE WHEN tstations.recommend > 0 THEN 1 ELSE 0 END DESC, tstations.topstation DESC",
                            arrayOf(filter.countryId.toString())
                        )

            }


        }


        // rawQuery returns a cursor or throws, so this !! holds; an empty result skips the loop
        // and leaves the map empty.
        if (mCursor!!.moveToFirst()) {
            do {

                var station: Station = Station()

                //ID STANICE
                var X1 = mCursor!!.getColumnIndex("dbIdStanice")
                val X2: Boolean = mCursor!!.isNull(X1)
                // A null id maps to 0, so all such rows would merge under key 0.
                station.stationId = if (X2) 0 else mCursor!!.getInt(X1)

                //IME STANICE
                X1 = mCursor!!.getColumnIndex("dbImeStanice")
                station.name = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(
                    X1
                )

                //IME ŽANRA
                X1 = mCursor!!.getColumnIndex("dbImeZanra")
                station.genres = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(
                    X1
                )

                //IME DRŽAVE
                X1 = mCursor!!.getColumnIndex("dbImeZemlje")
                station.country = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(
                    X1
                )

                //STREAMPATH
                X1 = mCursor!!.getColumnIndex("streampath")
                station.streamUrl = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(
                    X1
                )

                //WEBPATH
                X1 = mCursor!!.getColumnIndex("webpath")
                station.webPath = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(
                    X1
                )

                //STATE ID
                X1 = mCursor!!.getColumnIndex("stateid")
                station.stateId = if (mCursor!!.isNull(X1)) 0 else mCursor!!.getInt(X1)

                //SONG NAME
                X1 = mCursor!!.getColumnIndex("songn")
                station.songName = if (mCursor!!.isNull(X1)) "" else mCursor!!.getString(X1)

                //STREAM TIP
                X1 = mCursor!!.getColumnIndex("streamtype")
                station.streamType = if (mCursor!!.isNull(X1)) 0 else mCursor!!.getInt(X1)

                //RECOMMEND
                X1 = mCursor!!.getColumnIndex("recommend")
                station.recommended = if (mCursor!!.isNull(X1)) 0 else mCursor!!.getInt(X1)

                //FAVORITE (da li je stanica u omiljenim)
                X1 = mCursor!!.getColumnIndex("dbFavorit")
                var dbFavorit = if (mCursor!!.isNull(X1)) 0 else mCursor!!.getInt(X1)
                // dbFavorit comes from a left join on tfavorite, so a station missing from
                // favorites yields null, which is read as 0 and stored as false.
                station.isFavorite = dbFavorit > 0

                val idStanice = station.getStationId()
                // Example: station 7 with rows for the genres Pop and Rock is stored from the Pop
                // row, then the Rock row turns its genres into "Pop, Rock"; all other fields of
                // later rows are discarded.
                if (privremenaMapica.containsKey(idStanice)) {
                    // Ako kljuc već postoji, samo u postojecoj stanici dodajemo novi žanr
                    val postojecaStanica = privremenaMapica.get(idStanice)!!
                    var noviZanr = postojecaStanica.genres + ", " + station.genres // dodata zapeta i razmak između žanrova
                    postojecaStanica.setGenres(noviZanr)
                    privremenaMapica.put(station.stationId, postojecaStanica) // ubacuje istu stanicu ali sada sa dodatim žanrom
                } else {
                    // Ako kljuc ne postoji dodaj novi kljuc/stanicu
                    privremenaMapica.put(station.stationId, station)

                }

            } while (mCursor!!.moveToNext())
        }
        // The cursor is closed only after the whole result has been copied into the map.
        mCursor!!.close()


        // mutableMapOf keeps insertion order, so stations stay in the order the query first
        // returned them.
        for (Zapis in privremenaMapica.entries) {

            val vrednost = Zapis.value


            // A specific country keeps every station; for -1 and 0 only the first 10 distinct
            // stations are kept, so 50 rows that collapse to 23 stations still yield 10.
            if (filter.countryId != -1 && filter.countryId != 0)
            {

                listaTmp.add(vrednost)

            } else {
                //LIMITIRAJ DA BUDE PRIKAZANO maksimalno 10 radio stanica
                if (listaTmp.size < 10)
                {
                    listaTmp.add(vrednost)
                }
            }
        }

        // The list is replaced on the main thread that its adapter reads it from, before the
        // panel is shown.
        withContext(Dispatchers.Main){
            activity.universalList.clear()
            activity.universalList.addAll(listaTmp)
        }
        // Runs ShowStationListTask on the main dispatcher, with a null argument, only after the
        // list replacement above has finished.
        withContext(Dispatchers.Main, ShowStationListTask(activity, null) as suspend CoroutineScope.() -> Any?)

    }
}
