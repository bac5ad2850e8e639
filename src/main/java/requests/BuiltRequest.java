package requests;

import okhttp3.Request;

/** An OkHttp request, as the request builder gd makes it. */
public final class StationItemBinding {
    public final Request request;

    public StationItemBinding(Request request) {
        this.request = request;
    }
}
