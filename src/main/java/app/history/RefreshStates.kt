package app.history

/**
 * Delegates entirely to loadFavorites, exactly as refreshGenres does.
 */
private suspend fun FavoritesFragment.refreshStates() = loadFavorites()
