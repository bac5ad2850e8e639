package app.ui

import com.solvaro.MainActivity

class BackgroundCheckerRetry(private val activity: MainActivity) {
    suspend fun check() {
        // Makes the same importDatabase call as BackgroundChecker.check.
        MainActivity.importDatabase(activity)
    }
}
