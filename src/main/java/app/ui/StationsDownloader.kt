/*
 * Starts the station-database download. After a short pause it turns the stored version name into
 * a number and builds a client with its own timeouts from the activity's client. It then puts the
 * version, build type, country and base into a request URL and hands the request to HttpCall.
 * enqueue returns at once, so download() finishes before any reply, and DownloadCallback receives
 * the response or the failure.
 */
package app.ui

import app.connection.HttpCall
import app.http.HttpClient
import app.prefs.AppPrefs
import app.util.Durations
import com.solvaro.MainActivity
import com.google.android.gms.internal.ads.gd
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class StationsDownloader(private val activity: MainActivity) {
    suspend fun download() {

        delay(200)

        //parsiraj broj verzije
        val statString = AppPrefs.getVersionName(activity).replace(",", ".").replace(".", "")
        // Commas become dots and then every dot is removed, so "1.2.3" gives 123 and "1,2" gives
        // 12. Any other non-digit left, or an empty string, makes toLong throw
        // NumberFormatException.
        val statBroj = statString.toLong()

        //KREIRAJ HTTP CLIENT
        val httpClient = activity.httpClient
        val builder = httpClient.newBuilder()
        // A connection may take 10 s, and the whole call, each read and each write 60 s. A failed
        // connection is not retried.
        builder.connectTimeout = Durations.toMillis(10L, TimeUnit.SECONDS)
        builder.callTimeout = Durations.toMillis(60L, TimeUnit.SECONDS)
        builder.readTimeout = Durations.toMillis(60L, TimeUnit.SECONDS)
        builder.writeTimeout = Durations.toMillis(60L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure = false
        val configuredClient = HttpClient(builder).client

        @Suppress("KotlinConstantConditions") val tipBuilda: String
        // Neither comparison can match the literal, so tipBuilda is always "huawei".
        tipBuilda = if ("playBldMadjarska".equals("playBld", false)) {
            "android"
        } else {
            if ("playBldMadjarska".equals("samsungBld", false)) {
                "samsung"
            } else {
                "huawei"
            }
        }

        val url =
            "https://www.stats-host.example/stats/downdb/?co=hungary&os=" + tipBuilda + "&ver=" + statBroj + "&baz=2"
        val builderU = gd(29)
        builderU.H(url)

        builderU.y(
            "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:126.0) Gecko/20100101 Firefox/126.0"
        )
        val R = builderU.q()
        // enqueue returns without waiting; DownloadCallback handles the result.
        HttpCall(
            configuredClient,
            R,
            false
        ).enqueue(DownloadCallback(activity, 0))
    }
}
