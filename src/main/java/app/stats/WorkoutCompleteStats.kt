package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.strings.UiText
import Nh.WorkoutComplete
import kotlinx.serialization.Serializable
import java.time.Duration


/**
 * The workout complete screen's body (workout_complete_b): StatsCard with the plan progress ring, the headline,
 * the workout's kcal, time and exercises (a meditation shows its time only), and Continue (OnContinue).
 */
@Composable
fun statsCard(
    progress: Float,
    duration: Duration,
    calories: Int,
    exercisesAmount: Int,
    title: UiText,
    isMeditation: Boolean,
    handleEvent: (WorkoutCompleteViewModel.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    StatsCard(
        progress = progress,
        time = duration,
        pages = exercisesAmount,
        sessions = calories,
        label = title,
        showPlaceholders = isMeditation,
        onStart = { handleEvent(OnContinue) },
        modifier = modifier,
    )
}

/** Runs a navigation effect of the complete screen on the screen's controller. */
fun WorkoutCompleteViewModel.Navigation.execute(navController: NavController) {
    when (this) {
        is WorkoutCompleteViewModel.Navigation.NavigateTo -> destination.navigate(navController)
    }
}

/** The screen's load event. */
fun WorkoutCompleteViewModel.onScreenOpened() = handleEvent(OnScreenLoad)

// The screen variant A's Continue opens after the complete screen (summary). It is not in the graph yet (no screen
// of the first commit stands for it): B opens the benefits screen (HighlightBenefits_screen), C goes back, D opens
// the keep-going screen (complete_form).
@Serializable
data class WorkoutSummaryRoute(val workoutComplete: WorkoutComplete)
