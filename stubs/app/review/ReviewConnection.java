// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// the connection to the review service, which runs its requests on the main thread.
package app.review;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.PlayLogger;
import app.tasks.ResultTaskSource;

public class ReviewConnection {
    public final Object lock = new Object();
    public final Set<ResultTaskSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("ReviewConnection");

    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
