package common;

import android.app.Notification;

/** media3-session's MediaNotification: a notification and its id. */
public final class AlertDialogBuilder {
    public final int notificationId;
    public final Notification notification;

    public AlertDialogBuilder(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
