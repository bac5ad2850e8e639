/*
 * Runs on the UI thread after a database archive download ends, branching on kind. Kinds 0 and 1
 * end in downloadDatabase on failure, while 2 and any other value end in openNextScreen. Kind 0
 * and the default branch extract the zip into AppPrefs.filesDir and then start an import coroutine
 * on the IO dispatcher. Kinds 1 and 2 only report the failed download. Every branch logs an
 * analytics event whose bundle holds a single flag.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.CrashReporter;
import settings.AppPrefs;

public final class DatabaseDownloadTask implements Runnable {
    /**
     * Selects the branch: 0 extracts then imports, 1 reports a failure, 2 reports a failure with a
     * toast, and any other value extracts then runs the retry import.
     */
    public final int kind;
    public final MainActivity activity;

    public DatabaseDownloadTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("uspesno", "1");
                AnalyticsTracker.logEvent("baza_down_ok", bundle);
                // This is the same file name that DownloadCallback writes into AppPrefs.filesDir.
                String zipPath = AppPrefs.filesDir + "/re-baza-down-android-json-v2.zip";
                String dstFolder = AppPrefs.filesDir;
                // The archive is closed on every path out of the try.
                try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath))) {
                    // A single 1 KB buffer is reused for every entry.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        if (nextEntry == null) {
                            break;
                        }
                        // A directory entry only gets its folder created through ensureDirectory,
                        // and nothing is read from it.
                        if (nextEntry.isDirectory()) {
                            MainActivity.ensureDirectory(dstFolder, nextEntry.getName());
                            continue;
                        }
                        File file = new File(dstFolder, nextEntry.getName());
                        // Both paths are made canonical, so ".." and symbolic links are resolved
                        // before comparing. With folder /f, the entry "a/b.json" becomes
                        // /f/a/b.json and is written, while "../b.json" becomes /b.json and is
                        // rejected. The appended separator also rejects a sibling such as /f2/x,
                        // and a name that resolves to /f itself.
                        String canonicalPath = new File(dstFolder).getCanonicalPath();
                        String canonicalPath2 = file.getCanonicalPath();
                        // only extract entries that stay inside the destination folder
                        if (canonicalPath2.startsWith(canonicalPath + File.separator)) {
                            // The raw entry name is joined with "/", so its parent folder must
                            // already exist. If it does not, FileNotFoundException sends control
                            // to the catch below.
                            FileOutputStream fileOutputStream = new FileOutputStream(dstFolder + "/" + nextEntry.getName());
                            // The wrapper is never closed, so the zip stream stays open. read
                            // returns -1 at the end of the current entry, not at the end of the
                            // archive.
                            BufferedInputStream inputStream = new BufferedInputStream(zipInputStream);
                            // Closing the output flushes and closes this file before the next
                            // entry is read.
                            try (BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream)) {
                                while (true) {
                                    int read = inputStream.read(buffer, 0, 1024);
                                    if (read < 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                            zipInputStream.closeEntry();
                            continue;
                        }
                        // A rejected entry stops all extraction. The exception thrown below is
                        // caught by this method's own catch.
                        zipInputStream.closeEntry();
                        CrashReporter.logError(new Object[0]);
                        Toast.makeText(mainActivity.getApplicationContext(), "Zip Path Traversal Vulnerability with " + canonicalPath + " - " + canonicalPath2, Toast.LENGTH_LONG).show();
                        throw new Exception("Zip Path Traversal Vulnerability with " + canonicalPath + " - " + canonicalPath2);
                    }
                    zipInputStream.close();
                    // The import is started in a fresh scope on the IO dispatcher and is not
                    // awaited, so run returns at once.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatabaseImportTask(mainActivity, null));
                    return;
                } catch (Exception e2) {
                    // Any failure while reading, checking or writing entries, a rejected entry
                    // included, logs and calls downloadDatabase. Files already extracted stay in
                    // place.
                    e2.toString();
                    CrashReporter.logError(new Object[0]);
                    mainActivity.downloadDatabase();
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                Bundle bundle2 = new Bundle();
                bundle2.putString("neuspesno", "1");
                // Only reports the failed request and calls downloadDatabase; no files are
                // touched.
                AnalyticsTracker.logEvent("baza_down_error", bundle2);
                mainActivity.downloadDatabase();
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // The translated error text is shown before moving on to the next screen.
                Toast.makeText(mainActivity.getApplicationContext(), AppDatabases.getTranslationDatabase().getString("greska_pri_preuzimanju_stanica"), Toast.LENGTH_LONG).show();
                Bundle bundle3 = new Bundle();
                bundle3.putString("neuspesno", "1");
                AnalyticsTracker.logEvent("baza_down_two_error", bundle3);
                mainActivity.openNextScreen();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                Bundle bundle4 = new Bundle();
                bundle4.putString("uspesno", "1");
                AnalyticsTracker.logEvent("baza_down_two_ok", bundle4);
                // The extraction is the same as in kind 0. Only the analytics event, the import
                // task and the failure step differ.
                String zipPath2 = AppPrefs.filesDir + "/re-baza-down-android-json-v2.zip";
                String dstFolder2 = AppPrefs.filesDir;
                // The archive is closed on every path out of the try.
                try (ZipInputStream zipInputStream2 = new ZipInputStream(new FileInputStream(zipPath2))) {
                    byte[] buffer2 = new byte[1024];
                    while (true) {
                        ZipEntry nextEntry2 = zipInputStream2.getNextEntry();
                        if (nextEntry2 == null) {
                            break;
                        }
                        if (nextEntry2.isDirectory()) {
                            MainActivity.ensureDirectory(dstFolder2, nextEntry2.getName());
                            continue;
                        }
                        File file2 = new File(dstFolder2, nextEntry2.getName());
                        String canonicalPath3 = new File(dstFolder2).getCanonicalPath();
                        String canonicalPath4 = file2.getCanonicalPath();
                        // only extract entries that stay inside the destination folder
                        if (canonicalPath4.startsWith(canonicalPath3 + File.separator)) {
                            FileOutputStream fileOutputStream2 = new FileOutputStream(dstFolder2 + "/" + nextEntry2.getName());
                            BufferedInputStream inputStream2 = new BufferedInputStream(zipInputStream2);
                            try (BufferedOutputStream outputStream2 = new BufferedOutputStream(fileOutputStream2)) {
                                while (true) {
                                    int read2 = inputStream2.read(buffer2, 0, 1024);
                                    if (read2 < 0) {
                                        break;
                                    }
                                    outputStream2.write(buffer2, 0, read2);
                                }
                            }
                            zipInputStream2.closeEntry();
                            continue;
                        }
                        zipInputStream2.closeEntry();
                        CrashReporter.logError(new Object[0]);
                        Toast.makeText(mainActivity.getApplicationContext(), "Zip Path Traversal Vulnerability with " + canonicalPath3 + " - " + canonicalPath4, Toast.LENGTH_LONG).show();
                        throw new Exception("Zip Path Traversal Vulnerability with " + canonicalPath3 + " - " + canonicalPath4);
                    }
                    zipInputStream2.close();
                    // Starts DatabaseImportRetryTask where kind 0 starts DatabaseImportTask.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatabaseImportRetryTask(mainActivity, null));
                    return;
                } catch (Exception e6) {
                    e6.toString();
                    CrashReporter.logError(new Object[0]);
                    // On failure this path moves on with openNextScreen instead of calling
                    // downloadDatabase.
                    mainActivity.openNextScreen();
                }
                return;
            }
        }
    }
}
