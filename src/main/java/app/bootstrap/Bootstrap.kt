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
}
