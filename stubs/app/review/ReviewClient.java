// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// the client of the review service.
package app.review;

import android.app.Activity;
import android.content.Context;

import app.logging.PlayLogger;
import app.tasks.ResultTask;
import app.tasks.ResultTaskSource;

public class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ReviewConnection connection = new ReviewConnection();

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
    }

    /** The review flow: no dialog; it completes at once. */
    public ResultTask launchReviewFlow(Activity activity, Object reviewInfo) {
        ResultTaskSource source = new ResultTaskSource();
        source.setResult(null);
        return source.task;
    }
}
