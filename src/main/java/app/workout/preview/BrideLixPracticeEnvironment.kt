package app.workout.preview

import androidx.navigation.NavController
import app.environment.PracticeEnvironment
import app.training.WbPreviewArguments
import app.training.toPreviewModel
import app.workout.domain.Workout
import app.workout.player.OblaNiaEnvironment

/**
 * The first-workout preview's environment on the player module's (OblaNiaEnvironment): Start opens the
 * player's route for the workout, close leaves the preview; the player loads the workout's media itself.
 */
internal class BrideLixPracticeEnvironment(private val player: OblaNiaEnvironment) : PracticeEnvironment {
    override fun close(navigator: NavController) {
        navigator.popBackStack()
    }

    override fun startPractice(navigator: NavController, arguments: WbPreviewArguments) {
        player.destinationFactory.create(arguments.toPreviewModel()) { Unit }.navigate(navigator)
    }

    override suspend fun warmup(workout: Workout) = Unit
}
