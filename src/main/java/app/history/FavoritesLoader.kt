/*
 * A suspend lambda that can be launched to load the favourites; invoke ignores its scope, and the
 * constructor's continuation is never stored.
 */
package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadFavorites, exactly as favoritesReloader does.
 */
private suspend fun FavoritesFragment.favoritesLoader() = suspendCoroutineUninterceptedOrReturn<Any?> { FavoritesFragment.loadFavorites(this, it) }

class FavoritesLoader(private val fragment: FavoritesFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadFavorites gets the raw continuation and either returns COROUTINE_SUSPENDED, resuming
        // it later, or returns its result at once.
        fragment.favoritesLoader()
    }
}
