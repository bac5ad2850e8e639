package app.history

/**
 * Delegates entirely to loadStations, exactly as pollStates does.
 */
private suspend fun StationListFragment.pollGenres() = loadStations()
