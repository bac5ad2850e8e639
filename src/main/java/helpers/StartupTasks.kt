package helpers

import app.ui.ActivityRefresher
import app.ui.StationsDownloader
import app.ui.StationsReloadCoroutine
import com.solvaro.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The start-up steps under the names MainActivity launches, each handing on to the class that holds it.

typealias AppHostnameVerifier = app.ui.PlatformHostnameVerifier
typealias AppTrustManager = app.ui.PlatformTrustManager

/** First-source download of the station list (StationsDownloader.download). */
class DownloadStationsTask(private val activity: MainActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StationsDownloader(activity).download()
}

/** The saved list is fresh: on to the next screen (ActivityRefresher.refresh). */
class LoadStationsTask(private val activity: MainActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ActivityRefresher(activity).refresh()
}

/** After the import: load the stations and open the next screen (StationsReloadCoroutine). */
class ImportFinishedTask(private val activity: MainActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StationsReloadCoroutine(activity, null).invoke(scope, null)
    }
}
