package app.dispatch

/** Shared helpers the app's files call under this name; only the members the callers use. */
object ComposeHelpers {
    /** A file name stamped with [time] (ms since the epoch) after [prefix], e.g. "YG_1700000000000". */
    @JvmStatic
    fun timestampedName(time: Long, prefix: String): String = prefix + time

    /** The error an encoder throws for a value it never writes. */
    @JvmStatic
    fun unsupported(value: Any?): RuntimeException = A.x_2.d(value)
}
