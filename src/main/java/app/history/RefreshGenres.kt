package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadFavorites, exactly as refreshStates does.
 */
private suspend fun FavoritesFragment.refreshGenres() = suspendCoroutineUninterceptedOrReturn<Any?> { FavoritesFragment.loadFavorites(this, it) }

class RefreshGenres(private val fragment: FavoritesFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshGenres()
    }
}
