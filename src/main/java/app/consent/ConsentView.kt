package app.consent

/** The consent helper's banner view (ads.MainScreen.view) under the name the main screen casts it to. */
typealias ConsentView = android.view.View
