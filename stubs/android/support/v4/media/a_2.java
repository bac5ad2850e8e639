// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// a task that has failed.
package android.support.v4.media;

import app.tasks.ResultTask;
import app.tasks.ResultTaskSource;

public final class a_2 {
    private a_2() {
    }

    public static ResultTask n(Exception exception) {
        ResultTaskSource source = new ResultTaskSource();
        source.setException(exception);
        return source.task;
    }
}
