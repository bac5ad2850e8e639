/*
 * RecentChangeObserver launches this on the IO dispatcher each time its watched flag changes;
 * invoke ignores its scope, and the continuation argument is not kept.
 */
package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadRecentStations, exactly as recentLoader does.
 */
private suspend fun HistoryFragment.recentReloader() = suspendCoroutineUninterceptedOrReturn<Any?> { HistoryFragment.loadRecentStations(this, it) }

class RecentReloader(private val fragment: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Whether the coroutine suspends depends on loadRecentStations returning
        // COROUTINE_SUSPENDED or a result.
        fragment.recentReloader()
    }
}
