package ui

/** The main screen's LiveData callback; its body is app.ui.MainUiUpdater (one class, two names). */
typealias ActivityCallback = app.ui.MainUiUpdater
