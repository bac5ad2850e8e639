/*
 * Runnable wrapper whose run() calls only the stored task. The session and controller are kept as
 * fields next to that task.
 */
package base;

import session.ControllerRef;
import session.ResultTask;
import session.SessionHolder;

/** media3-session internal: runs a controller's result task on the session's thread. */
public final class PostTask implements Runnable {
    public final SessionHolder session;
    public final ControllerRef controller;
    public final ResultTask task;

    public PostTask(SessionHolder session, ControllerRef controller, ResultTask task) {
        this.session = session;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
