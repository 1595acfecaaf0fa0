/*
 * Base of the screen states: loaded with data, Loading or Error.
 */
package app.billing.ui

import onboarding4.ScreenData
import app.mvi.StateSignal

sealed class ScreenState : StateSignal {
    data class Loaded(val screenData: ScreenData) : ScreenState()
}
