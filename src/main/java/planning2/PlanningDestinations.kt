package planning2

import androidx.navigation.NavController
import app.datastore2.DateTimeMapper
import app.ui.strings.UiText
import dialog.bottomsheet.TimePickerDialogData
import dialog.bottomsheet.TimePickerDialogDestination
import java.time.LocalDateTime
import java.time.LocalTime

/** The planning screen's time row: the time picker sheet at [time]; its choice comes back as OnChangeTimeClick. */
internal fun openTimePicker(navController: NavController, time: LocalTime) =
    TimePickerDialogDestination.navigate(navController, TimePickerDialogData(UiText.resource(2131886701), time))

/**
 * Notifications are off: the first-workout notification settings (first_workout_notification_settings_screen)
 * with the chosen [dateTime] in epoch milliseconds (arg_reminder_date), which sets the reminder once they are on.
 */
internal fun openNotificationSettings(navController: NavController, dateTime: LocalDateTime) =
    navController.navigate("first_workout_notification_settings_screen?arg_reminder_date=" + DateTimeMapper().write(dateTime))
