/*
 * Steps the player service uses to set up a notification channel: create it through
 * NotificationHelper, then switch its lights and its vibration off.
 */
package channels

import android.app.NotificationChannel
import app.data.NotificationHelper

/** The notification-channel setup steps of the player service (API 26+). */
object ChannelSupport {
    fun prepare() {
    }

    fun createChannel(id: String, name: String): NotificationChannel = NotificationHelper.createChannel(name, id)

    fun configureLights(channel: NotificationChannel) = channel.enableLights(false)

    fun configureVibration(channel: NotificationChannel) = channel.enableVibration(false)
}
