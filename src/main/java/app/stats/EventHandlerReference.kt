package app.stats

/** The stats card's start action. */
fun interface EventHandlerReference {
    fun handleEvent()
}
