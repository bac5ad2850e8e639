package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadRecentStations, exactly as syncStates does.
 */
private suspend fun HistoryFragment.syncGenres() = suspendCoroutineUninterceptedOrReturn<Any?> { HistoryFragment.loadRecentStations(this, it) }

class SyncGenres(private val fragment: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.syncGenres()
    }
}
