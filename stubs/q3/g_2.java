// Stand-in for Cast's RemoteMediaClient.Callback (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package q3;

public interface g_2 {
    void b();

    void o(String requestId, long retryCount, int statusCode, long maxRetries, long delayMs);
}
