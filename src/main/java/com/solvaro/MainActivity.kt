/*
 * Runs the start screen of the station app. It checks the layout, applies the theme, seeds
 * first-run and consent settings, installs the bundled translation database and moves an old
 * data.db, then downloads a fresh station package or loads the stored one on a background
 * coroutine. The companion's importDatabase turns the downloaded JSON into the tstates, tconnect,
 * tgenres and tstations tables and stamps the update time that onCreate checks against a three-day
 * limit. downloadDatabase enqueues the package request on a client derived from httpClient, and
 * openNextScreen picks the following screen; Globals carries the files path, status text, language
 * and startAllowed flag between passes.
 */
package com.solvaro

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solvaro.ostalo.JsonSer
import com.google.android.gms.internal.ads.gd
import databinding.ActivityMainBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import common.Globals
import core.AnalyticsHelper
import core.App
import helpers.AppHostnameVerifier
import helpers.AppTrustManager
import app.ui.DownloadCallback
import helpers.DownloadStationsTask
import helpers.ImportFinishedTask
import helpers.LoadStationsTask
import app.ui.StationsRefreshCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate only after all four required views are found, so reading it earlier
     * throws an uninitialized-property error; it keeps the root layout and the two text views.
     */
    lateinit var binding: ActivityMainBinding
    val analyticsHelper = AnalyticsHelper()
    companion object {
        const val ZERO = 0

        @JvmStatic
        suspend fun importDatabase(activity: MainActivity) {
            val inputFilePath = Globals.filesDir + "/db-android-v2.json"
            val dbFile = File(inputFilePath)
            if (dbFile.exists()) {
                val jsonSer: JsonSer
                try {
                    val concatenatedString = File(inputFilePath).readText(Charsets.UTF_8)
                    val gson = Gson()
                    // Gson fills fields reflectively: an empty file makes fromJson yield null,
                    // which throws within this try on assignment or on the tsettings access, and a
                    // missing key can leave a list null despite the Kotlin types.
                    jsonSer = gson.fromJson(concatenatedString, JsonSer::class.java)
                    // The build tag literal picks which of apva, apvs or apvh is stored under
                    // "aan"; values below 100 are not written, so an earlier stored value stays.
                    // For example apva 250 stores 250, while apva 40 leaves "aan" as it was.
                    if ("playBldMadjarska".startsWith("playBld")) {
                        if (jsonSer.tsettings.apva >= 100)
                            App.prefs().preferences.edit().putLong("aan", jsonSer.tsettings.apva).apply()
                    } else if ("playBldMadjarska".startsWith("samsungBld")) {
                        if (jsonSer.tsettings.apvs >= 100)
                            App.prefs().preferences.edit().putLong("aan", jsonSer.tsettings.apvs).apply()
                    } else if ("playBldMadjarska".startsWith("huaweiBld")) {
                        if (jsonSer.tsettings.apvh >= 100)
                            App.prefs().preferences.edit().putLong("aan", jsonSer.tsettings.apvh).apply()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // On a parse failure the tables are untouched: the main-thread
                    // StationsRefreshCoroutine runs instead of ImportFinishedTask and the function
                    // returns.
                    withContext(Dispatchers.Main, StationsRefreshCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                val database = App.dbHelper().writableDatabase
                // the old rows are replaced in one transaction: a failed table keeps the old list and its update time
                var imported = true
                // The outer transaction covers the four DELETE statements; they become permanent
                // only if it is marked successful at the end, which happens only while imported is
                // still true after all four table loads.
                database.beginTransaction()
                //region BRISANJE STARE BAZE ----------------------------------------------------------------------------------------------------
                database.execSQL("DELETE FROM tstations")
                database.execSQL("DELETE FROM tstates")
                database.execSQL("DELETE FROM tconnect")
                database.execSQL("DELETE FROM tgenres")
                //endregion BRISANJE STARE BAZE ----------------------------------------------------------------------------------------------------
                val atime = jsonSer.tsettings.atime
                // Only an atime from 3 to 99 inclusive is stored under "aao"; anything else stores
                // 20, so 2 gives 20 and 45 gives 45. This preference is written even when the
                // table loads below fail.
                if (atime in 3..99)
                    App.prefs().preferences.edit().putInt("aao", jsonSer.tsettings.atime).apply()
                else
                    App.prefs().preferences.edit().putInt("aao", 20).apply()
                val db = App.dbHelper().writableDatabase
                try {
                    // Each table loads in its own try and transaction, so a failure in one table
                    // is logged, clears imported, and the following tables are still attempted;
                    // the order is states, connect, genres, then stations. A list Gson left null
                    // makes forEach throw and is handled the same way.
                    db.beginTransaction()
                    jsonSer.tstates.forEach { state ->
                        val values = ContentValues().apply {
                            put("id", state.id)
                            put("name", state.name)
                        }
                        db.insert("tstates", null, values)
                    }
                    // Marking the inner transaction successful before endTransaction is what lets
                    // its inserts count; without it endTransaction treats the block as failed.
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                    imported = false
                } finally {
                    // finally ends the transaction on both paths, so an insert that throws never
                    // leaves the connection inside an open transaction.
                    db.endTransaction()
                }
                try {
                    db.beginTransaction()
                    jsonSer.tconnect.forEach { connect ->
                        val values = ContentValues().apply {
                            put("idstation", connect.idstation)
                            put("idgenre", connect.idgenre)
                        }
                        db.insert("tconnect", null, values)
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                    imported = false
                } finally {
                    db.endTransaction()
                }
                try {
                    db.beginTransaction()
                    jsonSer.tgenres.forEach { genre ->
                        val values = ContentValues().apply {
                            put("id", genre.id)
                            put("name", genre.name)
                            put("ord", genre.ord)
                        }
                        db.insert("tgenres", null, values)
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                    imported = false
                } finally {
                    db.endTransaction()
                }
                try {
                    db.beginTransaction()
                    jsonSer.tstations.forEach { station ->
                        val values = ContentValues().apply {
                            put("stationid", station.stationid)
                            put("name", station.name)
                            put("streampath", station.streampath)
                            put("stateid", station.stateid)
                            put("topstation", station.topstation)
                            put("webpath", station.webpath)
                            put("streamtype", station.streamtype)
                            put("songn", station.songn)
                            put("recommend", station.recommend)
                        }
                        db.insert("tstations", null, values)
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                    imported = false
                } finally {
                    db.endTransaction()
                }
                // Only a full success commits the outer transaction and records the current time
                // under "aac", the value onCreate compares with the three-day limit; otherwise
                // endTransaction below rolls back the deletes and the three-day check still sees
                // the earlier time.
                if (imported) {
                    database.setTransactionSuccessful()
                    App.prefs().preferences.edit().putLong("aac", System.currentTimeMillis()).apply()
                }
                database.endTransaction()
            } else {
                Timber.d("db-android-v2.json not found")
            }
            // Reached both after an import attempt and when the file is missing, so the finishing
            // step runs on the main thread in either case.
            withContext(Dispatchers.Main, ImportFinishedTask(activity, null))
        }

        @JvmStatic
        fun ensureDirectory(rootPath: String, dirName: String) {
            // mkdirs also creates missing parent folders; its result is ignored, so a path that
            // exists as a plain file is left as is and no error is raised.
            val newDir = File("$rootPath/$dirName")
            if (!newDir.isDirectory) {
                newDir.mkdirs()
            }
        }

        /** Opens the saved station list (data.db), creating its tables on a first start. */
        @JvmStatic
        fun loadStations() {
            // The returned database is not kept; the call matters only for the opening it triggers
            // in the helper.
            App.dbHelper().readableDatabase
        }

        @JvmStatic
        fun deleteOldDatabaseFiles() {
            // Each name is appended to Globals.filesDir, which must already be set; onCreate sets
            // it before calling this ahead of a new download. Missing files are skipped and a
            // failed delete is not reported. The list covers the previous package and JSON and the
            // side files of several databases, but not data.db itself.
            val filesToDelete = listOf(
                "/re-baza-down-android-json-v2.zip",
                "/db-android-v2.json",
                "/setsdb",
                "/setsdb-journal",
                "/setsdb-shm",
                "/setsdb-wal",
                "/data.db-journal",
                "/data.db-shm",
                "/data.db-wal",
                "/translatere.db",
                "/translatere.db-journal",
                "/translatere.db-shm",
                "/translatere.db-wal"
            )
            for (file in filesToDelete) {
                if (File("${Globals.filesDir}$file").exists()) {
                    File("${Globals.filesDir}$file").delete()
                }
            }
        }
    }
    /**
     * Built when the activity object is constructed, before onCreate; downloadDatabase derives its
     * client from this one, so the socket factory, trust manager and hostname verifier carry over.
     */
    val httpClient: OkHttpClient = run {
        fun TlsEnabledSocketFactory(): Pair<SSLSocketFactory, X509TrustManager> {
            val trustManagers = arrayOf<TrustManager>(AppTrustManager(1))
            val sslContext = SSLContext.getInstance("SSL").apply {
                init(null, trustManagers, SecureRandom())
            }
            // OkHttp needs the trust manager next to the factory; the cast requires
            // AppTrustManager to implement X509TrustManager, otherwise constructing the activity
            // throws.
            return Pair(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
        }
        OkHttpClient.Builder().apply {
            TlsEnabledSocketFactory().run { sslSocketFactory(first, second) }
            hostnameVerifier(AppHostnameVerifier(0))
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and bound by hand: missingId is advanced before every lookup,
        // so when a child is absent the code falls through to the exception at the end naming that
        // id. For example, a layout without textView3 ends with missingId set to R.id.textView3.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.imageView4
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView4)
        if (imageView != null) {
            missingId = R.id.indeterminateBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.indeterminateBar)
            if (progressBar != null) {
                // The root has to be a ConstraintLayout, or this cast throws; imageView4 and
                // indeterminateBar are only checked for presence and are not stored in the
                // binding.
                val layout = view as ConstraintLayout
                missingId = R.id.textView
                val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                if (statusText != null) {
                    missingId = R.id.textView3
                    val websiteText = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
                    if (websiteText != null) {
                        binding = ActivityMainBinding(layout, statusText, websiteText)
                        setContentView(layout)
                        // From API level P (28), themeMode 1 means light, 2 dark, and any other
                        // value follows the system.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            when (App.prefs().themeMode()) {
                                1 -> setDefaultNightMode(MODE_NIGHT_NO)
                                2 -> setDefaultNightMode(MODE_NIGHT_YES)
                                else -> setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
                            }
                        } else {
                            // Below API level P, a stored 3 is rewritten to 1 and saved; then 1
                            // gives light and every other value gives dark, so a stored 0 gives
                            // dark mode.
                            if (App.prefs().themeMode() == 3) {
                                App.prefs().setThemeMode(1)
                            }
                            if (App.prefs().themeMode() == 1) {
                                setDefaultNightMode(MODE_NIGHT_NO)
                            } else {
                                setDefaultNightMode(MODE_NIGHT_YES)
                            }
                        }
                        // "aab" is seeded once with a time one day (86,400,000 ms) after the first
                        // start; "aad" below is seeded once with the first-start time itself. Both
                        // are left alone once positive.
                        if (App.prefs().preferences.getLong("aab", 0L) <= 0L) {
                            App.prefs().preferences.edit().putLong("aab", System.currentTimeMillis() + (86400 * 1000)).apply()
                        }

                        if (App.prefs().preferences.getLong("aad", 0L) <= 0L) {
                            App.prefs().preferences.edit().putLong("aad", System.currentTimeMillis()).apply()
                        }

                        binding.websiteText.text = "www.tuner-app.example"
                        // Restores the last status from Globals so a recreated screen shows where
                        // the loading stands.
                        binding.statusText.text = Globals.statusText
                        // When the flag is false, as a previous full pass leaves it at its end,
                        // this pass only shows the status, re-arms the flag and returns, so no
                        // second load is launched; openNextScreen also re-arms it.
                        if (!Globals.startAllowed) {
                            Globals.startAllowed = true
                            return
                        }
                        // For the tags matched here, analytics and crash reporting are enabled
                        // only when "aae" is true and "aar" differs from the fixed value; every
                        // other combination disables both.
                        if ("playBldMadjarska".startsWith("playBld") || "playBldMadjarska".startsWith("samsungBld")) {
                            val gps = App.prefs()
                            if (gps.preferences.getBoolean("aae", false)) {
                                if (gps.preferences.getLong("aar", 0L) == 1735685997971L) {
                                    App.analytics().setAnalyticsCollectionEnabled(false)
                                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
                                } else {
                                    App.analytics().setAnalyticsCollectionEnabled(true)
                                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                                }
                            } else {
                                App.analytics().setAnalyticsCollectionEnabled(false)
                                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
                            }
                        }
                        // An empty "aak" is first set to "hu"; the "sr" fallbacks below only take
                        // effect if the read still returns null or an empty string.
                        if (App.prefs().preferences.getString("aak", "") == "") {
                            App.prefs().preferences.edit().putString("aak", "hu").apply()
                        }
                        val language = App.prefs().preferences.getString("aak", "") ?: "sr"
                        Globals.language = language
                        if (language == "") {
                            Globals.language = "sr"
                        }
                        // Must be set before deleteOldDatabaseFiles and the launched tasks, which
                        // build their paths from it.
                        Globals.filesDir = applicationContext.filesDir.toString()
                        // Commas become dots and all dots are removed before parsing, so "2.4.1"
                        // becomes 241 and "2,4" becomes 24; any other non-digit makes toLong
                        // throw.
                        val verzijaBaze = Globals.appVersion(this).replace(",", ".").replace(".", "").toLong()
                        val apl = App.prefs().preferences.getLong("aal", 0L)
                        val aplQ = this.applicationContext.getDatabasePath("translate.db")
                        // The bundled translate.db is recopied when the version stored in "aal"
                        // differs or the file is missing. The old file and its shm, wal and
                        // journal side files are deleted first, so leftovers do not pair with the
                        // new copy.
                        if ((verzijaBaze != apl) || (!aplQ.exists())) {
                            val aplDbFilePath = this.applicationContext.getDatabasePath("translate.db")
                            val aplDbShmFilePath = this.applicationContext.getDatabasePath("translate.db-shm")
                            val aplDbWalFilePath = this.applicationContext.getDatabasePath("translate.db-wal")
                            val aplDbJournalFilePath = this.applicationContext.getDatabasePath("translate.db-journal")
                            if (aplDbFilePath.exists())
                                aplDbFilePath.delete()
                            if (aplDbShmFilePath.exists())
                                aplDbShmFilePath.delete()
                            if (aplDbWalFilePath.exists())
                                aplDbWalFilePath.delete()
                            if (aplDbJournalFilePath.exists())
                                aplDbJournalFilePath.delete()
                            try {
                                this.applicationContext.assets.open("translate.db").use { fis ->
                                    FileOutputStream(aplDbFilePath).use { fos ->
                                        val buffer = ByteArray(1024)
                                        var size: Int
                                        // read returns -1 at the end of the stream, which ends the
                                        // loop; each pass writes exactly the size bytes just read,
                                        // up to 1024.
                                        while (fis.read(buffer).also { size = it } > 0) {
                                            fos.write(buffer, 0, size)
                                        }
                                        fos.flush()
                                    }
                                }
                                // The version is stored only after a complete copy, so a failed
                                // copy is retried on the next start.
                                App.prefs().preferences.edit().putLong("aal", verzijaBaze).apply()
                            } catch (e: IOException) {
                                Timber.e(e)
                            }
                        }
                        // A data.db found in the files folder is copied into the app's database
                        // folder, overwriting any file there; on an IOException the source stays
                        // and the move is retried next start.
                        if (File(this.applicationContext.filesDir.toString() + "/data.db").exists()) {
                            val dbFilePathNew = this.applicationContext.getDatabasePath("data.db")
                            try {
                                FileInputStream(this.applicationContext.filesDir.toString() + "/data.db").use { fis ->
                                    FileOutputStream(dbFilePathNew).use { fos ->
                                        val buffer = ByteArray(1024)
                                        var size: Int
                                        while (fis.read(buffer).also { size = it } > 0) {
                                            fos.write(buffer, 0, size)
                                        }
                                        fos.flush()
                                    }
                                }
                                // the old file goes only once its copy is complete
                                File(this.applicationContext.filesDir.toString() + "/data.db").delete()
                            } catch (e: IOException) {
                                Timber.e(e)
                            }
                        }
                        val trustAllCerts: Array<TrustManager> =
                            arrayOf<TrustManager>(AppTrustManager(0))
                        try {
                            val sc: SSLContext = SSLContext.getInstance("TLS")
                            sc.init(null, trustAllCerts, SecureRandom())
                            // Installs a process-wide default factory for HttpsURLConnection,
                            // affecting every later connection that sets none of its own but not
                            // the OkHttp clients, which carry their own factory. If the context
                            // cannot be created, the error is only printed and the earlier default
                            // stays.
                            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
                        } catch (e: KeyManagementException) {
                            e.printStackTrace()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }

                        binding.websiteText.text = "www.tuner-app.example"
                        // "aac" holds the time of the last successful import, or 0 if there is
                        // none, so a missing value or one older than three days (259,200,000 ms)
                        // starts a download; anything newer loads the stored stations.
                        if (App.prefs().preferences.getLong("aac", 0L) < System.currentTimeMillis() - (86400000 * 3)) { // last update is older than 3 days
                            binding.statusText.text = App.translations().translate("preuzimam_stanice")
                            Globals.statusText = App.translations().translate("preuzimam_stanice")
                            // The previous package and JSON are removed before
                            // DownloadStationsTask starts.
                            deleteOldDatabaseFiles()
                            // Both tasks run on a new IO scope that is not tied to the activity,
                            // so they keep running after this screen is destroyed.
                            CoroutineScope(Dispatchers.IO).launch(block = DownloadStationsTask(this, null))
                        } else {
                            //region OTVORI STARE STANICE ----------------------------------------------------------------------------------------------------
                            binding.statusText.text = App.translations().translate("ucitavam_stanice")
                            Globals.statusText = App.translations().translate("ucitavam_stanice")
                            //endregion OTVORI STARE STANICE ----------------------------------------------------------------------------------------------------
                            CoroutineScope(Dispatchers.IO).launch(block = LoadStationsTask(this, null))
                        }
                        // Clearing the flag marks a completed full pass; the next onCreate, for
                        // example after a configuration change, returns early instead of starting
                        // another load.
                        Globals.startAllowed = false
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the message names the resource
        // of the id that was missing.
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    fun downloadDatabase() {

        // newBuilder shares the base client's connection pool and TLS settings; the whole call is
        // limited to 60 seconds, the connect to 10, and a failed connection is not retried.
        val httpClientE: OkHttpClient = httpClient.newBuilder().apply {
            readTimeout(60, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
            callTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(false)
        }.build()
        val request = gd(29)
            .H("https://downloads.tuner-app.example/bazasqlitespremnazip/hungary/re-baza-down-android-json-v2.zip")
            .y("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:126.0) Gecko/20100101 Firefox/126.0")
            .q()
        // enqueue runs the call on OkHttp's own threads and reports to DownloadCallback(this, 1),
        // so this method returns at once.
        httpClientE.newCall(request.request).enqueue(DownloadCallback(this, 1))
    }

    fun openNextScreen() {
        // The main screen opens when the user is subscribed or "aar" holds the fixed value;
        // otherwise the subscription screen opens. Both paths re-arm startAllowed so a later start
        // runs a full pass, and finish removes this screen from the back stack.
        if ((App.prefs().isSubscribed()) || (App.prefs().preferences.getLong("aar", 0L) == 1735685997971L)) {
            Globals.startAllowed = true
            startActivity(Intent(this, GlavniActivity::class.java))
            finish()
        } else {
            Globals.startAllowed = true
            startActivity(Intent(this, SubscriptionActivity::class.java))
            finish()
        }
    }

}
