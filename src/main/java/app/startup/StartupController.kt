package app.startup

/** Owner of the start-up step in StartupTask.kt: adLoader receives the events that step sends. */
class StartupController(val adLoader: EventSink)

/** Takes one start-up event. */
fun interface EventSink {
    suspend fun e(event: SystemEvent)
}

/** Events of the start-up pipeline. */
enum class SystemEvent {
    StartupInitialisation
}
