/*
 * A suspend block that, run in any CoroutineScope, imports the database for the held activity.
 * invoke ignores the scope and delegates to importDatabase.
 */
package app.ui

import com.solvaro.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DatabaseImportRetryTask(private val activity: MainActivity, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importDatabase()

    suspend fun importDatabase() {
        // Makes the same importDatabase call as DatabaseImportTask.importDatabase.
        MainActivity.importDatabase(activity)
    }
}
