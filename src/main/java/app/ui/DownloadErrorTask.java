/*
 * Reports, on the UI thread, an exception raised while a download response was being handled. The
 * constructor's argument order sets kind. Exception first gives 0, which logs, records
 * "baza_down_error" and calls downloadDatabase. Activity first gives 1, which shows the translated
 * error toast, logs, records "baza_down_two_error" and calls openNextScreen.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;

import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import logging.CrashReporter;

public final class DownloadErrorTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Exception exception;

    public DownloadErrorTask(MainActivity mainActivity, Exception exc) {
        this.kind = 1;
        this.activity = mainActivity;
        this.exception = exc;
    }

    public DownloadErrorTask(Exception exc, MainActivity mainActivity) {
        this.kind = 0;
        this.exception = exc;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Exception exc = this.exception;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                exc.getMessage();
                // Kind 0 logs through logException, while kind 1 uses logFailure.
                CrashReporter.logException(new Object[0]);
                Bundle bundle = new Bundle();
                bundle.putString("neuspesno", "1");
                AnalyticsTracker.logEvent("baza_down_error", bundle);
                // Unlike kind 1, this path shows no toast before downloadDatabase is called.
                mainActivity.downloadDatabase();
                return;
            default:
                Toast.makeText(mainActivity.getApplicationContext(), AppDatabases.getTranslationDatabase().getString("greska_pri_preuzimanju_stanica"), Toast.LENGTH_LONG).show();
                exc.getMessage();
                CrashReporter.logFailure(new Object[0]);
                Bundle bundle2 = new Bundle();
                bundle2.putString("neuspesno", "1");
                AnalyticsTracker.logEvent("baza_down_two_error", bundle2);
                mainActivity.openNextScreen();
                return;
        }
    }
}
