package app.navigation.compose

import androidx.navigation.NavController
import app.exercise.ui.WorkoutPreviewDestination
import app.navigation.WorkoutPoint
import app.training.WbPreviewArguments

/** A navigation step a view model hands to the screen, which runs it on its controller. */
fun interface Destination {
    fun navigate(navController: NavController)

    // player
    // A plan workout's way to the player (app.consent2.ZenlaToHandler): its preview, whose Start opens the player.
    // An accepted (or autoplayed) tutorial goes with the workout; a tutorial not yet decided is proposed first
    // (first_practice_tutorial_screen).
    class NavigateToArgumentsAction(val arguments: WbPreviewArguments) : Destination {
        override fun navigate(navController: NavController) = WorkoutPreviewDestination.navigate(navController, arguments)
    }

    // firstwo: a short plan's first workout, still new, opens the first-workout preview (first_workout_preview).
    class ShortIntroWorkoutPreview(val arguments: WbPreviewArguments) : Destination {
        override fun navigate(navController: NavController) = app.workout.preview.BrideLixPreview.navigate(navController,
            "arg_arguments" to kotlinx.serialization.json.Json.encodeToString(WbPreviewArguments.serializer(), arguments))
    }

    class ThirteenthScreen(val workoutPreviewArguments: WbPreviewArguments, val videoTutorial: WorkoutPoint.VideoTutorialInfo?) : Destination {
        override fun navigate(navController: NavController) =
            WorkoutPreviewDestination.navigate(navController, workoutPreviewArguments.copy(videoTutorial = videoTutorial))
    }

    class VideoTutorialDeclined(val arguments: WbPreviewArguments) : Destination {
        override fun navigate(navController: NavController) = WorkoutPreviewDestination.navigate(navController, arguments)
    }

    class VideoTutorialAccepted(val arguments: WbPreviewArguments, val videoTutorial: WorkoutPoint.VideoTutorialInfo?) : Destination {
        override fun navigate(navController: NavController) =
            WorkoutPreviewDestination.navigate(navController, arguments.copy(videoTutorial = videoTutorial))
    }

    class VideoTutorialProposition(val videoTutorial: WorkoutPoint.VideoTutorialInfo?, val arguments: WbPreviewArguments) : Destination {
        override fun navigate(navController: NavController) =
            if (videoTutorial == null) WorkoutPreviewDestination.navigate(navController, arguments)
            else app.cyvofen.ui.CyvoFenTutorialScreen.navigate(navController, arguments.copy(videoTutorial = videoTutorial))
    }
    // player end
}
