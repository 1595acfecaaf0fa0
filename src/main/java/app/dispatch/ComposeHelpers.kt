package app.dispatch

/** Shared helpers the app's files call under this name; only the members the callers use. */
object ComposeHelpers {
    /** A file name stamped with [time] (ms since the epoch) after [prefix], e.g. "YG_1700000000000". */
    @JvmStatic
    fun timestampedName(time: Long, prefix: String): String = prefix + time
}
