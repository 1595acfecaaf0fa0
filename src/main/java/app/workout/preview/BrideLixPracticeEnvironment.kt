package app.workout.preview

import androidx.navigation.NavController
import app.environment.PracticeEnvironment
import app.training.WbPreviewArguments
import app.training.toPreviewModel
import app.workout.domain.Workout
import app.workout.player.OblaNiaEnvironment

/**
 * The first-workout preview's environment on the player module's (OblaNiaEnvironment): Start opens the
 * player's route for the workout; close opens the first workout's planning (first_workout_planning_screen)
 * while the remote flag first_workout_planning is on, else the workout reminders (as WorkoutNavAction does).
 * The player loads the workout's media itself.
 */
internal class BrideLixPracticeEnvironment(
    private val player: OblaNiaEnvironment,
    private val isPlanningEnabled: () -> Boolean,
) : PracticeEnvironment {
    override fun close(navigator: NavController) {
        if (isPlanningEnabled()) {
            planning2.BrideLixPlanningScreen.screen.navigate(navigator)
        } else {
            app.reminders.RemindersDestination.navigate(navigator, reminder.state.RemindersScreenType.WORKOUT)
        }
    }

    override fun startPractice(navigator: NavController, arguments: WbPreviewArguments) {
        player.destinationFactory.create(arguments.toPreviewModel()) { Unit }.navigate(navigator)
    }

    override suspend fun warmup(workout: Workout) = Unit
}
