package calls;

import http.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import requests.StationItemBinding;

/** An OkHttp call of a request on a client. */
public final class HttpCall {
    private final Call call;

    public HttpCall(HttpClient client, StationItemBinding request, boolean forWebSocket) {
        this.call = client.client.newCall(request.request);
    }

    /** The call an OkHttp callback reports, for callbacks that take this wrapper (http.HttpCallback). */
    public HttpCall(Call call) {
        this.call = call;
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }
}
