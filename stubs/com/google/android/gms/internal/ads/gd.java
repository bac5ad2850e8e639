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
}
