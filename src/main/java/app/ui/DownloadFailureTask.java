/*
 * Reports, on the UI thread, a download response whose HTTP status fell outside 200 to 299. The
 * constructor's argument order sets kind. Response first gives 0, which logs, records
 * "baza_down_error" and calls downloadDatabase. Activity first gives 1, which also shows the
 * translated error toast, records "baza_down_two_error" and calls openNextScreen.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;

import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import logging.CrashReporter;
import okhttp3.Response;

public final class DownloadFailureTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    /**
     * Only toString is called on the response, so its body is never read here.
     */
    public final Response response;

    public DownloadFailureTask(MainActivity mainActivity, Response response) {
        this.kind = 1;
        this.activity = mainActivity;
        this.response = response;
    }

    public DownloadFailureTask(Response response, MainActivity mainActivity) {
        this.kind = 0;
        this.response = response;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Response response = this.response;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                response.toString();
                CrashReporter.logFailure(new Object[0]);
                Bundle bundle = new Bundle();
                bundle.putString("neuspesno", "1");
                AnalyticsTracker.logEvent("baza_down_error", bundle);
                mainActivity.downloadDatabase();
                return;
            default:
                // The toast text is looked up in the translation database under the key
                // "greska_pri_preuzimanju_stanica".
                Toast.makeText(mainActivity.getApplicationContext(), AppDatabases.getTranslationDatabase().getString("greska_pri_preuzimanju_stanica"), Toast.LENGTH_LONG).show();
                response.toString();
                CrashReporter.logFailure(new Object[0]);
                Bundle bundle2 = new Bundle();
                bundle2.putString("neuspesno", "1");
                AnalyticsTracker.logEvent("baza_down_two_error", bundle2);
                mainActivity.openNextScreen();
                return;
        }
    }
}
