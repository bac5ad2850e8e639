/*
 * Asks the Play in-app review client for a review flow two seconds after being started, then
 * attaches a completion listener bound to the activity. When the client has no connection, the
 * task is built already failed with a Status carrying error code -1. Otherwise a task source is
 * registered with the connection as pending, and a runnable is posted to the connection's handler.
 * Either way the resulting task gets the same TaskCompleteListener, so both paths share one
 * completion handler.
 */
package app.ui

import android.content.Context
import android.support.v4.media.a_2
import android.util.Log
import app.errors.StatusException
import app.events.TaskCompleteListener
import app.listeners.PendingTaskRemover
import app.logging.PlayLogger
import app.model.ReviewErrors
import app.review.ReviewClient
import app.review.ReviewRunnable
import app.tasks.ResultTask
import app.tasks.ResultTaskSource
import com.solvaro.GlavniActivity
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.delay
import java.util.Locale

class ReviewRequester(private val activity: GlavniActivity) {
    suspend fun request() {

        // Suspends the caller for two seconds before the request without blocking a thread.
        delay(2000)

        // Falls back to the activity itself when applicationContext is null, so the client is
        // never given a null context.
        var context: Context = activity
        val applicationContext = activity.applicationContext
        if (applicationContext != null) {
            context = applicationContext

        }
        val reviewManager = ReviewClient(context)
        val client = reviewManager
        val logger = ReviewClient.logger
        logger.log(
            "requestInAppReview (%s)",
            *arrayOf<Any?>(client.packageName)
        )
        val reviewTask: ResultTask
        // A null connection is the case logged as the Play Store being absent or not the official
        // version.
        if (client.connection == null) {
            // Play Store nije dostupan: zadatak odmah zavrsava greskom
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(
                        logger.prefix,
                        "Play Store app is either not installed or not the official version",
                        *arrayOfNulls<Any>(0)
                    )
                )
            }
            val errorCode = -1
            val messages = ReviewErrors.messages
            // With code -1 the text is "Review Error(-1): " followed by messages[-1], a
            // documentation reference and codeNames[-1], or by nothing when messages has no entry
            // for -1.
            val errorText = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                errorCode,
                if (!messages.containsKey(errorCode)) ""
                else messages[errorCode] +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        ReviewErrors.codeNames[errorCode] + ")"
            )
            val status = Status(-1, errorText, null, null)
            reviewTask = a_2.n(StatusException(status))
        } else {
            val taskSource = ResultTaskSource()
            val connection = client.connection
            val requestRunnable = ReviewRunnable(
                client, taskSource,
                taskSource, 0
            )
            // Under the connection lock, the task source joins pendingTasks, and a
            // PendingTaskRemover built from the same connection and source is attached to its
            // task.
            synchronized(connection.lock) {
                connection.pendingTasks.add(taskSource)
                taskSource.task.addListener(
                    PendingTaskRemover(
                        connection,
                        taskSource
                    )
                )
            }
            synchronized(connection.lock) {
                // getAndIncrement counts this request, and the debug line appears only when the
                // earlier count was above zero.
                if (connection.connectionCount.getAndIncrement() > 0) {
                    val connectionLogger = connection.logger
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d(
                            "PlayCore",
                            PlayLogger.format(
                                connectionLogger.prefix,
                                "Already connected to the service.",
                                *arrayOfNulls<Any>(0)
                            )
                        )
                    }
                }
            }
            val connectRunnable: Runnable = ReviewRunnable(
                connection,
                taskSource,
                requestRunnable,
                1
            )
            connection.handler()
                .post(connectRunnable)
            reviewTask = taskSource.task
        }
        reviewTask.addListener(
            TaskCompleteListener(
                reviewManager,
                9,
                activity
            )
        )
    }
}
