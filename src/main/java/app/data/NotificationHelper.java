/*
 * Static helpers that create a low-importance notification channel, adjust its lock-screen, badge
 * and sound settings, and build PendingIntents that start a foreground service. The channel
 * object's settings reach the system only when a caller registers it with NotificationManager.
 */
package app.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

public abstract class  NotificationHelper {
    public static NotificationChannel createChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static PendingIntent getForegroundServicePendingIntent(Service service, int requestCodeNotification, Intent notificationIntent) {
        // FLAG_IMMUTABLE stops whoever holds the PendingIntent from filling in or changing the
        // wrapped intent.
        return PendingIntent.getForegroundService(service, requestCodeNotification, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getForegroundPendingIntent(Context context, Intent intent, int flags) {
        // With request code 0, calls whose intents match by filterEquals share one PendingIntent,
        // handled as the caller's flags direct.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static void setLockscreenVisibilityPublic(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows full content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void setLowImportance(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureSound(NotificationChannel channel) {
        // A player channel makes no sound of its own.
        channel.setSound(null, null);
    }
}
