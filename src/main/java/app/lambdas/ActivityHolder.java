package app.lambdas;

/**
 * A listener holding its target and a kind (kind 25 is the session-event transport's transformer).
 * app.listeners.ActivityHolder, the main menu's click listener, is this class under its package's name.
 */
public class ActivityHolder {
    public final Object target;
    public final int kind;

    public ActivityHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
