/*
 * Defines the version 1 analytics event "player_interrupt__action__click", built from the user's
 * action, the number of skipped exercises, the time spent, the exercise and the workout route.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent
import app.workout.player.WorkoutRoute
import java.time.Duration

class PlayerInterruptActionClickEvent(
    action: String,
    exercisesSkipped: Int,
    factDuration: Duration,
    exerciseId: Int?,
    mode: WorkoutRoute = WorkoutRoute.Local,
) :
    BaseAnalyticsEvent(
        "player_interrupt__action__click",
        EventVersion(SemanticVersion(1)),
        mapOf(
            "action" to action,
            "exercises_skipped" to exercisesSkipped,
            "fact_duration" to factDuration.seconds,
            "exercise_id" to exerciseId,
            "mode" to mode.analyticsKey,
        )
    ) {
    companion object
}
