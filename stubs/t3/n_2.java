// Stand-in for Cast's request-tracker callback (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package t3;

public interface n_2 {
    void r(String requestId, long retryCount, long maxRetries, long delayMs);

    void u(String requestId, long retryCount, int statusCode, l_2 data, long errorCode, long errorDetails);
}
