// Stand-in for Google Play services' Preconditions.checkMainThread (not served here).
package checks

import android.os.Looper

object Threads {
    fun checkMainThread(message: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { message }
    }
}
