package app.onboarding4

import app.analytics7.VideoScreenAnalytics
import app.prefs.AppPreferencesHolder

/**
 * The quit quiz's view model (workout_quit_quiz): the quiz's date store with the player's analytics.
 * Shown, it logs the quiz load and stores the date it was shown (PlayerInterruptLogger's two steps).
 */
class WorkoutViewModel(
    val analytics: VideoScreenAnalytics,
    setWorkoutQuizShowedDate: AppPreferencesHolder,
) : WorkoutQuizDateStore(setWorkoutQuizShowedDate) {

    fun trackShown() {
        analytics.track("player_interrupt__quiz__load", mapOf("version" to "DEFAULT"), null)
        launch(getResult = SetQuizShowedDateContinuation(this))
    }
}
