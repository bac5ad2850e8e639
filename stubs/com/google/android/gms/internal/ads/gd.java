// Stand-in for a merged Google-internal builder name (not served). Role used by
// app.events.SqliteEventStore: DataTransport's ClientMetrics.Builder (C window, D source metrics,
// E global metrics, F namespace).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class gd {
    public Object C;
    public Object D = new ArrayList();
    public Object E;
    public Object F;

    // Role used by app.data.OnlineStatsTimer: OkHttp's Request.Builder (H url, y header, q build).
    private okhttp3.Request.Builder request;

    public gd() {
    }

    public gd(int kind) {
        request = new okhttp3.Request.Builder();
    }

    public gd H(String url) {
        request.url(url);
        return this;
    }

    public gd y(String name, String value) {
        request.header(name, value);
        return this;
    }

    public requests.BuiltRequest q() {
        return new requests.BuiltRequest(request.build());
    }
}
