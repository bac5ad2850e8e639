package core

/** The analytics helper MainActivity creates: app.data.AnalyticsTracker. */
typealias AnalyticsHelper = app.data.AnalyticsTracker
