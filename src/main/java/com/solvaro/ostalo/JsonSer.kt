/*
 * Holds one parsed station list: a settings record plus four arrays of states, connect rows,
 * genres and stations. Gson fills these properties by matching JSON keys to their names, so a
 * renamed property is no longer filled.
 */
package com.solvaro.ostalo

/** Gson shape of db-android-v2.json, the station list that MainActivity.importDatabase reads. */
class JsonSer(
    val tsettings: Settings,
    val tstates: List<State>,
    val tconnect: List<Connect>,
    val tgenres: List<Genre>,
    val tstations: List<Station>
) {
    class Settings(val apva: Long, val apvs: Long, val apvh: Long, val atime: Int)
    class State(val id: Int, val name: String)
    class Connect(val idstation: Int, val idgenre: Int)
    class Genre(val id: Int, val name: String, val ord: Int)
    class Station(
        val stationid: Int, val name: String, val streampath: String, val stateid: Int, val topstation: Long,
        val webpath: String, val streamtype: Int, val songn: String, val recommend: Long
    )
}
