package app.settings.items

import app.mvi.StateSignal

data class SettingsState(
    val items: List<SettingsItem>,
    val showSetEmail: Boolean,
    val loading: Boolean
) : StateSignal {
    companion object {
        /**
         * Starting state: no items, email prompt hidden, not loading.
         */
        val EMPTY = SettingsState(emptyList(), false, false)
    }
}
