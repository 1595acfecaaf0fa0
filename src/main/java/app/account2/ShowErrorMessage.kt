/*
 * Error event that carries a UiText; if none is given, it uses a fixed string resource.
 */
package app.account2

import app.ui.strings.UiText
import app.R

data class ShowErrorMessage(
        val message: UiText = UiText.resource(R.string.map_update_failure_message)
) : NavigationEventSink
