package app.feedback

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The workout complete screen (workout_complete) under the names FeedbackScreen calls.
typealias FeedbackArgs = Nh.WorkoutComplete
typealias FeedbackViewModel = WorkoutCompleteViewModel
typealias FeedbackEvent = WorkoutFeedbackAction

/** The screen's load event, run by ClearSelectionAction (ErrorState logs workout_complete__screen__load). */
@Suppress("UNCHECKED_CAST")
suspend fun WorkoutCompleteViewModel.onScreenShown() = coroutineScope {
    (ClearSelectionAction(this@onScreenShown, null) as suspend CoroutineScope.() -> Unit)(this)
}

/** HandleResultEffect: the rate-us sheet with the check's trigger and flag, or the action's navigation. */
@Suppress("UNCHECKED_CAST")
suspend fun NavController.handle(effect: WorkoutAction) =
    (HandleResultEffect(this, null) as suspend (WorkoutAction) -> Unit)(effect)

/** SaveHomeTabEffect: the screen under this one is told to show its Home tab. */
@Suppress("UNCHECKED_CAST")
suspend fun NavController.onScreenShown() = coroutineScope {
    (SaveHomeTabEffect(this@onScreenShown, null) as suspend CoroutineScope.() -> Unit)(this)
}
