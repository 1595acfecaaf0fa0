package app.ui2

import androidx.navigation.NavController
import marketing.promotion.SetReminderScreen

/** Leaves the welcome screen: pops it off the back stack. */
internal fun NavController.navigateBack() {
    popBackStack()
}

/** Opens the screen where the user sets the reminder time for the practice. */
internal fun NavController.navigateToTime() {
    navigate(SetReminderScreen.route())
}
