/*
 * Screen state that holds a loading flag, with a preset loading instance.
 */
package app.events2

import app.mvi.StateSignal

data class BrideLixNotificationSettingsState(val loading: Boolean): StateSignal {
    companion object {
        val Loading = BrideLixNotificationSettingsState(loading = true)
    }
}
