// Stand-in for Google Cast's CastContext (the Cast framework is not served here): a cast framework
// that finds no cast devices and never opens a cast session, so the phone's own player always plays.
package com.google.android.gms.cast.framework

import android.content.Context
import castkit.CastSessions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CastContext private constructor() {
    private val castStateListeners = ArrayList<CastStateListener>()
    val sessionManager = CastSessions()

    /** CastState.NO_DEVICES_AVAILABLE: there are no devices to cast to. */
    val castState: Int get() = 1

    fun addCastStateListener(listener: CastStateListener) {
        castStateListeners.add(listener)
    }

    companion object {
        private var shared: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context, executor: Executor): Task<CastContext> =
            Tasks.forResult(shared ?: CastContext().also { shared = it })
    }
}
