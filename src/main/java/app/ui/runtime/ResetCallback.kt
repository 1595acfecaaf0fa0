package app.ui.runtime

/**
 * Called to put a holder's value back to its start.
 */
fun interface ResetCallback {
    fun onReset()
}
