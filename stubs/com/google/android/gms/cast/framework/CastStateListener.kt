// Stand-in for Google Cast's CastStateListener (the Cast framework is not served here).
package com.google.android.gms.cast.framework

fun interface CastStateListener {
    fun onCastStateChanged(newState: Int)
}
