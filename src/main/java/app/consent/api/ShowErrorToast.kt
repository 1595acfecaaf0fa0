package app.consent.api

import app.ui.strings.UiText

/** Asks the screen to show [message] as an error in its snackbar. */
data class ShowErrorToast(@JvmField val message: UiText) : ScreenEffect
