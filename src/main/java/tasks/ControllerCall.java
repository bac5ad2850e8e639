/*
 * Pairs a session holder and a controller with a call object, all fixed when the object is
 * constructed.
 */
package tasks;

import session.ControllerRef;
import session.SessionHolder;

/** media3-session internal: a call made for a controller. */
public final class ControllerCall {
    public final SessionHolder holder;
    public final ControllerRef controller;
    /**
     * The call is held untyped, so readers must cast it.
     */
    public final Object call;

    public ControllerCall(SessionHolder holder, ControllerRef controller, Object call) {
        this.holder = holder;
        this.controller = controller;
        this.call = call;
    }
}
