/*
 * A media-item call waiting in a queue: it carries the session holder, the list handler, the
 * target controller, the items and an int kind, all final.
 */
package scheduling;

import java.util.List;

import session.ControllerRef;
import session.ListHandler;
import session.SessionHolder;

/** media3-session internal: a queued media-item call for a controller. */
public final class ScheduledCall {
    public final SessionHolder holder;
    public final ListHandler handler;
    public final ControllerRef controller;
    /**
     * A raw list of the media items to hand on.
     */
    public final List items;
    /**
     * An int selector passed through unchanged; nothing here reads it.
     */
    public final int kind;

    public ScheduledCall(SessionHolder holder, ListHandler handler, ControllerRef controller, List items, int kind) {
        this.holder = holder;
        this.handler = handler;
        this.controller = controller;
        this.items = items;
        this.kind = kind;
    }
}
