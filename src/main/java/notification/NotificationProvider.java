/*
 * Holds a NotificationCompat.Builder until its artwork arrives. setBitmap puts the bitmap in as
 * the large icon, and build then makes the notification.
 */
package notification;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/** media3-session's notification builder waiting for its artwork. */
public final class NotificationProvider {
    /**
     * This builder is shared, so anything set on it before build is kept.
     */
    public final NotificationCompat.Builder builder;

    public NotificationProvider(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    /**
     * Call this before build, or the built notification has no large icon.
     */
    public void setBitmap(Bitmap bitmap) {
        builder.setLargeIcon(bitmap);
    }

    public Notification build() {
        return builder.build();
    }
}
