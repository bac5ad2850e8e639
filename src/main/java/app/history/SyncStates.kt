package app.history

/**
 * Delegates entirely to loadStations, exactly as syncGenres does.
 */
private suspend fun HistoryFragment.syncStates() = loadStations()
