package notify

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** androidx NotificationManagerCompat for a context, under the name the player service uses. */
fun NotificationSender(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
