package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates entirely to loadStations, exactly as pollStates does.
 */
private suspend fun StationListFragment.pollGenres() = suspendCoroutineUninterceptedOrReturn<Any?> { StationListFragment.loadStations(this, it) }

class PollGenres(private val fragment: StationListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pollGenres()
    }
}
