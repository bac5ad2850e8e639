package session;

/** media3-session internal: sends a command result back to a controller (never reached by this app). */
public final class ResultTask implements Runnable {
    public final Object source;
    public final SessionResult result;
    public final boolean flag;

    public ResultTask(Object source, SessionResult result, boolean flag) {
        this.source = source;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
