// Stand-in name for Google Play services' TaskExecutors.MAIN_THREAD (not served here).
package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object TaskRunners {
    val MAIN: Executor = TaskExecutors.MAIN_THREAD
}
