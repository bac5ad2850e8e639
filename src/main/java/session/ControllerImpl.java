package session;

/** media3-session internal: the controller implementation and its binder stub. */
public class ControllerImpl {
    public Object stub;
}
