/*
 * Wraps a NotificationCompat.Builder in Kotlin properties. Each setter keeps the value and passes
 * it straight to the builder, so reading a property gives back what was last set, not what the
 * builder holds. A property left at its default (0 or null) is never passed to the builder. Set
 * every property first, then call build; the companion's limit cuts long text to size before it is
 * assigned.
 */
package notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** androidx NotificationCompat.Builder with the values the player service sets written as properties. */
class NotificationBuilder(context: Context, channelId: String) {
    /**
     * Every setter and method below writes to this one builder.
     */
    private val builder = NotificationCompat.Builder(context, channelId)

    /** The notification's own fields: icon is the small icon. */
    val base = Base()

    /**
     * An inner class, so its setter can reach the outer builder.
     */
    inner class Base {
        var icon: Int = 0
            set(value) {
                field = value
                builder.setSmallIcon(value)
            }
    }

    var visibility: Int = 0
        set(value) {
            field = value
            builder.setVisibility(value)
        }
    var priority: Int = 0
        set(value) {
            field = value
            builder.setPriority(value)
        }
    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            builder.setContentTitle(value)
        }
    var contentText: CharSequence? = null
        set(value) {
            field = value
            builder.setContentText(value)
        }
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            builder.setContentIntent(value)
        }

    /**
     * These pass straight through and keep no copy, unlike the properties.
     */
    fun addAction(icon: Int, title: CharSequence, intent: PendingIntent) {
        builder.addAction(icon, title, intent)
    }

    fun setStyle(style: NotificationCompat.Style) {
        builder.setStyle(style)
    }

    fun setLargeIcon(icon: Bitmap) {
        builder.setLargeIcon(icon)
    }

    fun build(): Notification = builder.build()

    /**
     * Example: 6000 characters become the first 5120, while null and shorter text come back
     * unchanged.
     */
    companion object {
        /** Text cut to the 5120 characters a notification keeps. */
        fun limit(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
