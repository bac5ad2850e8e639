/*
 * Sends SystemEvent.StartupInitialisation to adLoader's e on the calling coroutine.
 */
package app.startup

private suspend fun StartupController.startupTask() {
    adLoader.e(SystemEvent.StartupInitialisation)
}
