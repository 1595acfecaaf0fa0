package app.navigation.compose

import androidx.navigation.NavController
import app.navigation.WorkoutPoint
import app.training.WbPreviewArguments

/** A navigation step a view model hands to the screen, which runs it on its controller. */
fun interface Destination {
    fun navigate(navController: NavController)

    // player
    // A plan workout's way to the player (app.consent2.ZenlaToHandler): its preview, whose Start opens the player.
    // An accepted (or autoplayed) tutorial goes with the workout; a tutorial not yet decided is proposed first
    // (first_practice_tutorial_screen).
    // consent2: their steps are app.consent2's actions (NavigateToArgumentsAction: 0 the first-workout preview, else the
    // workout preview; NavigateToDestinationAction: 0 autoplayed, 1 accepted, else proposed tutorial).
    class NavigateToArgumentsAction(val arguments: WbPreviewArguments) :
        Destination by app.consent2.NavigateToArgumentsAction(1, arguments)

    // firstwo: a short plan's first workout, still new, opens the first-workout preview (first_workout_preview).
    class ShortIntroWorkoutPreview(val arguments: WbPreviewArguments) :
        Destination by app.consent2.NavigateToArgumentsAction(0, arguments)

    class ThirteenthScreen(val workoutPreviewArguments: WbPreviewArguments, val videoTutorial: WorkoutPoint.VideoTutorialInfo?) :
        Destination by app.consent2.NavigateToDestinationAction(0, workoutPreviewArguments, videoTutorial)

    class VideoTutorialDeclined(val arguments: WbPreviewArguments) :
        Destination by app.consent2.NavigateToArgumentsAction(1, arguments)

    class VideoTutorialAccepted(val arguments: WbPreviewArguments, val videoTutorial: WorkoutPoint.VideoTutorialInfo?) :
        Destination by app.consent2.NavigateToDestinationAction(1, arguments, videoTutorial)

    class VideoTutorialProposition(val videoTutorial: WorkoutPoint.VideoTutorialInfo?, val arguments: WbPreviewArguments) :
        Destination by app.consent2.NavigateToDestinationAction(2, arguments, videoTutorial)
    // player end
}
