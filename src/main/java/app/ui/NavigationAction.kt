/*
 * Implements Destination as one class whose integer classId picks a single navigation step when
 * accept runs. Most ids only pop the back stack. The others open a screen, switch the home route
 * to History, return a result to the notifications rationale screen, show a bottom sheet, or pop
 * back to a named route.
 */
package app.ui

import app.ui6.setNavArgument
import app.ui.strings.UiText
import app.ui.strings.ResourceString
import app.navigation.NavController2
import app.navigation.compose.Destination
import app.navigation2.NavTab
import app.navigation5.HomeRoute
import app.progress.LambdaDispatcher
import app.course.NotificationsRationaleScreen
import app.quiz.QuizScreenDestination
import app.quiz.QuizViewModel
import app.plan.hidden.QuizQuitDestination
import app.deleteaccount.DeleteAccountScreen
import app.scanner.ui.BigScreenSetupScreen2
import app.workout.feedback.BrideLixComplete
import dialog.bottomsheet.BottomSheetData
import dialog.bottomsheet.GeneralBottomSheetDialog

// classId selects which navigation this action performs.
class NavigationAction(val classId: Int) : Destination {
    /**
     * Ids 0, 2–4, 9, 15, 17, 19–24 and 26–28 all pop, so NavigationAction(0) and
     * NavigationAction(28) behave alike.
     */
    override fun accept(controller: NavController2) {
        when (classId) {
            0 -> controller.popBackStack()
            1 -> {
                QuizViewModel.UNSET_INDEX
                QuizQuitDestination.instance.navigateTo(controller)
            }
            2 -> controller.popBackStack()
            3 -> controller.popBackStack()
            4 -> controller.popBackStack()
            // Ids 5 and 6 both open History from the home route and differ only in the
            // LambdaDispatcher argument.
            5 -> HomeRoute.home.navigateToTab(controller, NavTab.History, LambdaDispatcher(12))
            6 -> HomeRoute.home.navigateToTab(controller, NavTab.History, LambdaDispatcher(13))
            7 -> {
                // Both arguments are written while the current entry is still on the stack, before
                // the pop below.
                setNavArgument(controller, "target_home_tab_key", NavTab.History.key)
                setNavArgument(controller, "history_animate_item_key", true)
                controller.popBackStack()
            }
            // Ids 8 and 10 return true and false respectively, each with true as the second flag.
            8 -> NotificationsRationaleScreen.instance.navigateBackWithResult(controller, true, true)
            9 -> controller.popBackStack()
            10 -> NotificationsRationaleScreen.instance.navigateBackWithResult(controller, false, true)
            // Ids 11 and 12 share a title resource, and 11 and 13 share a body resource.
            11 -> GeneralBottomSheetDialog.instance.navigateWithArgs(controller, BottomSheetData(UiText.resource(2131886686), ResourceString(2131886689)))
            12 -> GeneralBottomSheetDialog.instance.navigateWithArgs(controller, BottomSheetData(UiText.resource(2131886686), ResourceString(2131886687)))
            13 -> GeneralBottomSheetDialog.instance.navigateWithArgs(controller, BottomSheetData(UiText.resource(2131886690), ResourceString(2131886689)))
            14 -> NavController2.popBackStackTo(controller, BrideLixComplete.brideLixComplete.toRouteString(), true)
            15 -> controller.popBackStack()
            16 -> QuizScreenDestination.instance.navigateTo(controller)
            17 -> controller.popBackStack()
            18 -> DeleteAccountScreen.instance.navigateTo(controller)
            19 -> controller.popBackStack()
            20 -> controller.popBackStack()
            21 -> controller.popBackStack()
            22 -> controller.popBackStack()
            23 -> controller.popBackStack()
            24 -> controller.popBackStack()
            25 -> BigScreenSetupScreen2.instance.navigateTo(controller)
            26 -> controller.popBackStack()
            27 -> controller.popBackStack()
            28 -> controller.popBackStack()
            else -> controller.popBackStack()
        }
    }
}
