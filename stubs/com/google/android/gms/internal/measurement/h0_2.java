// Stand-in for Firebase Analytics (not served here), under the minified name the app's code uses: its
// internal client (FirebaseAnalytics.a), which runs an event task.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class h0_2 {
    final FirebaseAnalytics analytics;

    public h0_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void f(r0_2 task) {
        task.run();
    }
}
