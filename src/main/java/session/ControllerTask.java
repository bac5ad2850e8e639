package session;

/** media3-session internal: a task run for a controller. */
public interface ControllerTask {
    void onController(ControllerRef controller);
}
