/*
 * A suspend lambda that can be launched to load the recent stations; the scope is ignored, and the
 * constructor's continuation is dropped.
 */
package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadRecentStations, exactly as recentReloader does.
 */
private suspend fun HistoryFragment.recentLoader() = suspendCoroutineUninterceptedOrReturn<Any?> { HistoryFragment.loadRecentStations(this, it) }

class RecentLoader(private val fragment: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadRecentStations gets the raw continuation and either returns COROUTINE_SUSPENDED,
        // resuming it later, or returns its result directly.
        fragment.recentLoader()
    }
}
