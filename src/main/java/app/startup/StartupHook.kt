package app.startup

/**
 * The point in start-up where the executors are made; [trigger] is called once the background
 * executors exist. No start-up step is attached to it.
 */
object StartupHook {
    @JvmStatic
    fun trigger(source: Any?) {
    }
}
