// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// drops a finished request from the connection's pending ones.
package app.listeners;

import app.review.ReviewConnection;
import app.tasks.ResultTask;
import app.tasks.ResultTaskSource;

public class PendingTaskRemover implements ResultTask.Listener {
    private final ReviewConnection connection;
    private final ResultTaskSource source;

    public PendingTaskRemover(ReviewConnection connection, ResultTaskSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(ResultTask task) {
        synchronized (connection.lock) {
            connection.pendingTasks.remove(source);
        }
    }
}
