package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadRecentStations, exactly as syncGenres does.
 */
private suspend fun HistoryFragment.syncStates() = suspendCoroutineUninterceptedOrReturn<Any?> { HistoryFragment.loadRecentStations(this, it) }

class SyncStates(private val fragment: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.syncStates()
    }
}
