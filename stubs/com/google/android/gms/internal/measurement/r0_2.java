// Stand-in for Firebase Analytics (not served here), under the minified name the app's code uses: the task
// that logs one event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r0_2 implements Runnable {
    private final h0_2 client;
    private final String name;
    private final Bundle params;

    public r0_2(h0_2 client, String origin, String name, Bundle params, boolean unused) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.analytics.logEvent(name, params);
    }
}
