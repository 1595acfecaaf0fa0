/*
 * Selectable event for a success toast, whose message defaults to the reminder-scheduled resource.
 */
package app.dates

import app.R
import app.ui.strings.UiText

data class ShowSuccessToast(val message: UiText = UiText.resource(R.string.reminder_scheduled)): Selectable
