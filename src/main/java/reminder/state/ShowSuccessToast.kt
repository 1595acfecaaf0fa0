package reminder.state

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Message defaults to the notifications success toast string resource.
 */
data class ShowSuccessToast(
    val message: UiText = D3_2.e(UiText.Companion, R.string.user_settings_notifications_success_toast),
) : ReminderAction
