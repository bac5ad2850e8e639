package app.ui

import com.solvaro.MainActivity

class BackgroundChecker(private val activity: MainActivity) {
    suspend fun check() {
        // Runs importDatabase on whichever dispatcher the calling coroutine uses.
        MainActivity.importDatabase(activity)
    }
}
