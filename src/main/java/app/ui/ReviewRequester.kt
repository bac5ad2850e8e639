package app.ui

import android.content.Context
import app.events.TaskCompleteListener
import com.solvaro.GlavniActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.delay

class ReviewRequester(private val activity: GlavniActivity) {
    suspend fun request() {

        // Waits 2 s before asking; cancelling the coroutine during the wait skips the request.
        delay(2000)

        // Uses the application context when there is one, so the review manager holds no reference
        // to the activity. The activity is used only when it is null.
        var context: Context = activity
        val applicationContext = activity.applicationContext
        if (applicationContext != null) {
            context = applicationContext

        }
        val reviewManager = ReviewManagerFactory.create(context)
        val reviewTask = reviewManager.requestReviewFlow()
        // The listener launches the review flow once the request is granted.
        reviewTask.addOnCompleteListener(
            TaskCompleteListener(
                reviewManager,
                9,
                activity
            )
        )
    }
}
