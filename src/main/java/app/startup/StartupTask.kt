package app.startup

/** One step of the app's start-up work: [run] runs [execute]. */
abstract class StartupTask {
    open suspend fun run() = execute()

    abstract suspend fun execute()
}
