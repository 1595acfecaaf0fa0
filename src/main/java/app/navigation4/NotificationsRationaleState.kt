/*
 * Screen state with only a loading flag; DEFAULT starts with loading off.
 */
package app.navigation4

import app.mvi.StateSignal

data class NotificationsRationaleState(
    val loading: Boolean,
) : StateSignal {
    companion object {
        val DEFAULT = NotificationsRationaleState(loading = false)
    }
}
