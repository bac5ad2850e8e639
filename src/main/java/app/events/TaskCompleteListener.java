package app.events;

import android.app.Activity;

import app.review.ReviewClient;
import app.tasks.ResultTask;

/** Completion of the in-app review request: a granted request launches the review flow. */
public final class TaskCompleteListener implements ResultTask.Listener {
    public final ReviewClient reviewManager;
    public final Activity activity;

    public TaskCompleteListener(ReviewClient reviewManager, int kind, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(ResultTask task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
