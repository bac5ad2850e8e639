package http;

import java.io.IOException;

import calls.HttpCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** OkHttp's Callback, reporting the call and the response under the app's wrapper names. */
public interface HttpCallback extends Callback {
    void onFailure(HttpCall call, IOException exception);

    void onResponse(HttpCall call, HttpResponse response);

    @Override
    default void onFailure(Call call, IOException exception) {
        onFailure(new HttpCall(call), exception);
    }

    @Override
    default void onResponse(Call call, Response response) {
        onResponse(new HttpCall(call), new HttpResponse(response));
    }
}
