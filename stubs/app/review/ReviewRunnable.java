// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// kind 1 connects and runs the request; kind 0 is the request, which the service grants.
package app.review;

import app.tasks.ResultTaskSource;

public class ReviewRunnable implements Runnable {
    private final ResultTaskSource source;
    private final Object next;
    private final int kind;

    public ReviewRunnable(Object owner, ResultTaskSource source, Object next, int kind) {
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) ((Runnable) next).run();
        else source.setResult(new Object());
    }
}
