package com.solvaro.ostalo

import app.data.History
import app.data.Station

// The names the player service uses for members that app.data's classes hold under other names.

/** A recent-list row's id (History.historyId). */
var History.hid: Int
    get() = historyId
    set(value) { historyId = value }

/** A recent-list row's station id (History.stationId). */
var History.sid: Int
    get() = stationId
    set(value) { stationId = value }

/** The station's genre text, as the screens keep it (its web path). */
val Station.genre: String? get() = webPath

/** The station's info text, as the screens keep it (its country). */
val Station.info: String? get() = country

/** A copy of the station (Station.copy). */
fun Station.copy(): Station = Station.copy(this)
