/*
 * Suspends for 200 milliseconds, then has the activity open the next screen.
 */
package app.ui

import com.solvaro.MainActivity
import kotlinx.coroutines.delay

class ActivityRefresher(private val activity: MainActivity) {
    suspend fun refresh() {

        delay(200)

        activity.openNextScreen()
    }
}
