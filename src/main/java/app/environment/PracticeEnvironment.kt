package app.environment

import androidx.navigation.NavController
import app.training.WbPreviewArguments
import app.workout.domain.Workout

/** What the first-workout preview (app.workout.preview.CyvoFenViewModel) takes from the app: its close, the player's start, the workout's preparation. */
interface PracticeEnvironment : Environment {
    fun close(navigator: NavController)

    fun startPractice(navigator: NavController, arguments: WbPreviewArguments)

    suspend fun warmup(workout: Workout)
}
