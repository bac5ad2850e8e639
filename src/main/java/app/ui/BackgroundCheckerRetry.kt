package app.ui

import com.solvaro.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BackgroundCheckerRetry(private val activity: MainActivity, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        // Makes the same importDatabase call as BackgroundChecker.check.
        MainActivity.importDatabase(activity)
    }
}
