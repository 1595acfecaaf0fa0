/*
 * Sealed settings event root: a clicked item, or a nullable email change.
 */
package app.settings.items

import app.mvi.StateEvent

sealed class SettingsEvent : StateEvent {
    data class OnClick(val item: SettingsItem) : SettingsEvent()
    data class EmailChanged(val email: String?) : SettingsEvent()
}
