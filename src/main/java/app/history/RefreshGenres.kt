package app.history

/**
 * Delegates entirely to loadFavorites, exactly as refreshStates does.
 */
private suspend fun FavoritesFragment.refreshGenres() = loadFavorites()
