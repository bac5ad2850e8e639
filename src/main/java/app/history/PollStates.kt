package app.history

/**
 * Delegates entirely to loadStations, exactly as pollGenres does.
 */
private suspend fun StationListFragment.pollStates() = loadStations()
