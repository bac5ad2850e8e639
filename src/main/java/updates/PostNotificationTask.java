/*
 * Captures one notification update as a Runnable: the service, the request id, the session, the
 * built notification and a kind, all set once in the constructor.
 */
package updates;

import androidx.media3.session.MediaNotification;

import session.SessionInfo;
import session.SessionService;

/** media3-session internal: the notification-updated step (never reached by this app). */
public final class PostNotificationTask implements Runnable {
    public final SessionService service;
    /**
     * Held here as an Object, while NotificationRequest holds its request id as an int.
     */
    public final Object requestId;
    public final SessionInfo session;
    /**
     * The media3 notification that belongs to this update.
     */
    public final MediaNotification notification;
    public final int kind;

    public PostNotificationTask(SessionService service, Object requestId, SessionInfo session, MediaNotification notification, int kind) {
        this.service = service;
        this.requestId = requestId;
        this.session = session;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
