/*
 * Events sent to the screen view model: the first load and a user-requested reload.
 */
package app.billing.ui

import app.mvi.StateEvent

sealed class ScreenEvent : StateEvent {
    data class OnScreenLoad(val screenId: String, val screenVersion: Int) : ScreenEvent()
    data class Reload(val screenId: String, val screenVersion: Int) : ScreenEvent()
}
