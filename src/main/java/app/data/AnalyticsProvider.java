package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared analytics instance under the name AnalyticsTracker reads (AppDatabases.getAnalytics). */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getAnalytics() {
        return AppDatabases.getAnalytics();
    }
}
