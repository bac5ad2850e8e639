package state

import app.data.StateViewModel

/** The one shared StateViewModel, created on first use. */
object ViewModels {
    fun global(): StateViewModel = (StateViewModel.instance ?: StateViewModel()).also { StateViewModel.instance = it }
}
