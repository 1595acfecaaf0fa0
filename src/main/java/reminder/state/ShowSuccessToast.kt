/*
 * Action to show a toast. Its message defaults to the notification-settings success string
 * resource.
 */
package reminder.state

import app.ui.strings.UiText
import app.R

data class ShowSuccessToast(
    val message: UiText = UiText.resource(R.string.user_settings_notifications_success_toast),
) : ReminderAction
