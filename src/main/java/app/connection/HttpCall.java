package app.connection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import requests.BuiltRequest;

/** An OkHttp call of a request on a client (the name StationsDownloader calls). */
public final class HttpCall {
    private final Call call;

    public HttpCall(OkHttpClient client, BuiltRequest request, boolean forWebSocket) {
        this.call = client.newCall(request.request);
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }
}
