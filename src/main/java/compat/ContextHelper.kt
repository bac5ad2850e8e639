package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/** ContextCompat.registerReceiver (androidx.core 1.9, newer than the core served here) under the name the player service uses. */
object ContextHelper {
    /** Registers for the app's own broadcasts (its PendingIntents and its screens), not other apps'. */
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
}
