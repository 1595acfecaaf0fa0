/*
 * Defines the version 1 analytics event "workout_complete_durations", which reports two durations.
 */
package analytics3

import app.analytics.version.EventVersion
import app.analytics.version.SemanticVersion
import app.analytics7.BaseAnalyticsEvent
import java.time.Duration

class WorkoutCompleteDurationsEvent(
    workoutDuration: Duration,
    totalWorkoutDuration: Duration
) :
    BaseAnalyticsEvent(
        "workout_complete_durations",
        EventVersion(SemanticVersion(1)),
        mapOf(
            "workout_duration" to workoutDuration.seconds,
            "total_workout_duration" to totalWorkoutDuration.seconds,
        )
    ) {
    companion object
}
