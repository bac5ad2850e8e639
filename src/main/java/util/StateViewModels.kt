package util

import app.data.StateViewModel

/** The shared StateViewModel (StateViewModel.getInstance()). */
fun stateViewModel(): StateViewModel = StateViewModel.getInstance()
