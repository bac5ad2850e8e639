// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// its task. The review service is this process: a request is granted at once and the flow shows no dialog.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class ResultTask {
    private final List<Listener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public interface Listener {
        void onComplete(ResultTask task);
    }

    public synchronized void addListener(Listener listener) {
        if (complete) listener.onComplete(this);
        else listeners.add(listener);
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        return result;
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
        }
        for (Listener listener : listeners) listener.onComplete(this);
        listeners.clear();
    }
}
