package app.feedback

import androidx.navigation.NavController
import app.navigation2.NavTab
import app.nps2.NpsDialogDestination
import app.ui6.setNavArgument

// The workout complete screen (workout_complete) under the names FeedbackScreen calls.
typealias FeedbackArgs = Nh.WorkoutComplete
typealias FeedbackViewModel = WorkoutCompleteViewModel
typealias FeedbackEvent = WorkoutFeedbackAction

/** The screen's load event (ErrorState logs workout_complete__screen__load; ClearSelectionAction sends it). */
fun WorkoutCompleteViewModel.onScreenShown() = handleEvent(ErrorState)

/** HandleResultEffect's work: the rate-us sheet with the check's trigger and flag, or the action's navigation. */
fun NavController.handle(effect: WorkoutAction) = when (effect) {
    is WorkoutAction.ShowRateUs -> NpsDialogDestination.navigateToRateUs(this, effect.trigger, effect.flag)
    is WorkoutAction.Navigate -> effect.destination.navigate(this)
}

/** SaveHomeTabEffect's work: the screen under this one is told to show its Home tab. */
fun NavController.onScreenShown() = setNavArgument("target_home_tab_key", NavTab.Home.key)
