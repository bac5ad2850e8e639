package requests;

import okhttp3.Request;

/** An OkHttp request, as the request builder gd makes it. */
public final class BuiltRequest {
    public final Request request;

    public BuiltRequest(Request request) {
        this.request = request;
    }
}
