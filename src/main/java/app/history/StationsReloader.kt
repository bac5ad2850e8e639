/*
 * StationListChangeCallback in mode 0 launches this on IO, only when AppPrefs.lastUpdateTime is
 * over 1000 ms old; the scope and the continuation argument go unused.
 */
package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadStations, exactly as stationsLoader does.
 */
private suspend fun StationListFragment.stationsReloader() = suspendCoroutineUninterceptedOrReturn<Any?> { StationListFragment.loadStations(this, it) }

class StationsReloader(private val fragment: StationListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The load either resumes the raw continuation itself later or returns its result
        // directly.
        fragment.stationsReloader()
    }
}
