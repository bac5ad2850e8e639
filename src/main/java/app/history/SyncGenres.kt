package app.history

/**
 * Delegates entirely to loadStations, exactly as syncStates does.
 */
private suspend fun HistoryFragment.syncGenres() = loadStations()
