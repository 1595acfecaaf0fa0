/*
 * One-off effects the view model sends to the UI: a navigation action to run, or a success toast
 * whose text defaults to a string resource.
 */
package app.workout.feedback

import app.R
import app.mvi.Event
import app.navigation.compose.Destination
import app.ui.strings.UiText
import app.ui.strings.fromResource

sealed class WorkoutCompleteEvent : Event {
    class NavigateEvent(val destination: Destination) : WorkoutCompleteEvent()

    data class ShowSuccessToast(val message: UiText = UiText.fromResource(R.string.onboarding_my_path_success_toast)) :WorkoutCompleteEvent()
}
