package app.bootstrap

/**
 * A value loaded once and kept until [reset].
 */
class Bootstrap {
    @Volatile
    private var value: Any? = null

    fun reset() {
        value = null
    }

    /** The kept value, or [block]'s result, kept from then on. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> load(block: suspend () -> T): T = (value ?: block().also { value = it }) as T
}
