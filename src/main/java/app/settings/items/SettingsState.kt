package app.settings.items

import app.mvi.StateSignal
import core.Platform

data class SettingsState @JvmOverloads constructor(
    val items: List<SettingsItem>,
    val showSetEmail: Boolean,
    val loading: Boolean,
    /** The stored user's payment platform, as the last load found it (the FAQ's category). */
    val paymentPlatform: Platform? = null,
) : StateSignal {
    companion object {
        /**
         * Starting state: no items, email prompt hidden, not loading.
         */
        val EMPTY = SettingsState(emptyList(), false, false)
    }
}
