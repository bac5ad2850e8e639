/*
 * Wraps one activity as a suspend block a coroutine builder can run. invoke discards its scope
 * argument and returns what importDatabase returns.
 */
package app.ui

import com.solvaro.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DatabaseImportTask(private val activity: MainActivity, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importDatabase()

    suspend fun importDatabase() {
        // Runs importDatabase on whichever dispatcher the calling coroutine uses.
        MainActivity.importDatabase(activity)
    }
}
