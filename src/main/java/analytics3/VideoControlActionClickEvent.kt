/*
 * Defines the version 1 analytics event "video_control_action__click", with the exercise's name
 * and id, the control action and the workout route.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent
import app.workout.player.WorkoutRoute

/**
 * All parameters are required except mode, which defaults to WorkoutRoute.Local. Only
 * mode.analyticsKey is sent, not the route object.
 */
class VideoControlActionClickEvent(
    exerciseName: String,
    exerciseId: Int,
    action: String,
    mode: WorkoutRoute = WorkoutRoute.Local,
) :
    BaseAnalyticsEvent(
        "video_control_action__click",
        EventVersion(SemanticVersion(1)),
        mapOf(
            "exercise_name" to exerciseName,
            "exercise_id" to exerciseId,
            "action" to action,
            "mode" to mode.analyticsKey,
        )
    ) {
    companion object
}
