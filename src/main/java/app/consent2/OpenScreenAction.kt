/*
 * Destination that opens one of three screens chosen by an integer kind, reading what it needs
 * from the transaction's current state. Each branch casts that state to a specific type, so the
 * kind must match the view model that built the action, or the cast throws.
 */
package app.consent2

import dialog.bottomsheet.TimePickerDialogData
import dialog.bottomsheet.TimePickerDialogDestination
import app.home2.HomeState
import app.homeinfo.HomeInfoScreen
import app.marketing.reminder.MarketingSetReminderState
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.remindersettings.ReminderSettingsState
import app.ui.strings.ResourceString

class OpenScreenAction(
    private val kind: Int,
    private val transaction: StateViewModel<*, *, *>.Transaction
) : Destination {

    override fun navigate(navController: NavController2) {
        when (kind) {
            // Kind 0 shows the home info screen, passing the enabled flag from the home settings.
            0 -> {
                val enabled = (transaction.currentState() as HomeState).settings.enabled
                HomeInfoScreen.show(navController, enabled)
            }
            // Kind 1 opens the time picker seeded with the reminder settings' selected time.
            1 -> {
                TimePickerDialogDestination.open(
                    navController,
                    TimePickerDialogData(
                        ResourceString(2131886701),
                        (transaction.currentState() as ReminderSettingsState).selectedTime()
                    )
                )
            }
            else -> {
                // Every other kind opens the same picker with a different title, seeded with the
                // marketing reminder time.
                TimePickerDialogDestination.open(
                    navController,
                    TimePickerDialogData(
                        ResourceString(2131886939),
                        (transaction.currentState() as MarketingSetReminderState).time
                    )
                )
            }
        }
    }
}
