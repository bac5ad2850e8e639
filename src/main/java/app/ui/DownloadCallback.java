/*
 * OkHttp callback for a database archive request. On a 2xx response it streams the body into the
 * zip under AppPrefs.filesDir, then posts DatabaseDownloadTask to the UI thread for extraction.
 * Other status codes, exceptions and transport failures are posted as DatabaseDownloadTask,
 * DownloadFailureTask or DownloadErrorTask. OkHttp calls these methods off the UI thread, which is
 * why every outcome goes through runOnUiThread. Kind 0 maps outcomes onto tasks that call
 * downloadDatabase again, and any other kind maps them onto tasks that end in openNextScreen.
 */
package app.ui;

import com.solvaro.MainActivity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import settings.AppPrefs;

public final class DownloadCallback implements Callback {
    /**
     * 0 selects the first set of follow-up tasks, and every other value selects the second.
     */
    public final int kind;
    public final MainActivity activity;

    public DownloadCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Task 1 logs and calls downloadDatabase. The other kind uses task 2, which shows
                // an error and opens the next screen.
                mainActivity.runOnUiThread(new DatabaseDownloadTask(mainActivity, 1));
                return;
            default:
                mainActivity.runOnUiThread(new DatabaseDownloadTask(mainActivity, 2));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // the response is closed once the download has been handled
                try (Response closingResponse = response) {
                    int code = response.code();
                    // Only 200 to 299 count as success. For example, 304 or 404 go to
                    // DownloadFailureTask.
                    if (200 <= code && code < 300) {
                        // Overwrites any archive left by an earlier attempt. With a null body the
                        // file stays empty and is still handed to extraction.
                        // The sink is closed, and the file written out, on every path out of this try.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(AppPrefs.filesDir, "re-baza-down-android-json-v2.zip")))) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                BufferedSource source = responseBody.source();
                                if (source != null) {
                                    // Each read moves up to 8192 bytes into the sink's buffer and
                                    // emit pushes them to the file, so the whole body is never
                                    // held in memory. -1 marks the end of the body.
                                    while (source.read(sink.getBuffer(), 8192L) != -1L) {
                                        sink.emit();
                                    }
                                }
                            }
                        }
                        // Runs only after the sink is closed, so extraction sees the complete
                        // file.
                        mainActivity.runOnUiThread(new DatabaseDownloadTask(mainActivity, 0));
                    } else {
                        // The response-first constructor order builds kind 0 of
                        // DownloadFailureTask.
                        mainActivity.runOnUiThread(new DownloadFailureTask(response, mainActivity));
                    }
                } catch (Exception e2) {
                    // Failures while writing the file or reading the body end here, after the
                    // response has been closed.
                    mainActivity.runOnUiThread(new DownloadErrorTask(e2, mainActivity));
                }
                return;
            default:
                // the response is closed once the download has been handled
                try (Response closingResponse2 = response) {
                    int code2 = response.code();
                    if (200 <= code2 && code2 < 300) {
                        // Writes to the same file as kind 0 and replaces its contents.
                        try (BufferedSink sink2 = Okio.buffer(Okio.sink(new File(AppPrefs.filesDir, "re-baza-down-android-json-v2.zip")))) {
                            ResponseBody responseBody2 = response.body();
                            if (responseBody2 != null) {
                                BufferedSource source2 = responseBody2.source();
                                if (source2 != null) {
                                    while (source2.read(sink2.getBuffer(), 8192L) != -1L) {
                                        sink2.emit();
                                    }
                                }
                            }
                        }
                        // Passing 3 reaches DatabaseDownloadTask's default branch.
                        mainActivity.runOnUiThread(new DatabaseDownloadTask(mainActivity, 3));
                    } else {
                        // The activity-first constructor order builds kind 1, which ends in
                        // openNextScreen.
                        mainActivity.runOnUiThread(new DownloadFailureTask(mainActivity, response));
                    }
                } catch (Exception e5) {
                    // Here too, passing the activity first selects kind 1.
                    mainActivity.runOnUiThread(new DownloadErrorTask(mainActivity, e5));
                }
                return;
        }
    }
}
