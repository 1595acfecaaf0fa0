/*
 * Records a finished activity with an optional name, kind and stat, plus its duration, calories
 * and completion time; each ActivityKind pairs a string key with a title resource.
 */
package workout

import app.R

import options.KeyedOption
import java.time.Duration
import java.time.LocalDateTime

data class CompletedWorkout(
    val activityName: String?,
    val activityType: ActivityKind?,
    val activityStat: Int?,
    val time: Duration,
    val calories: Float,
    val completedTime: LocalDateTime
) {

    enum class ActivityKind(
        override val key: String,
        val titleRes: Int,
    ) : KeyedOption {
        /**
         * The title is -1 rather than a string resource, unlike the other kinds.
         */
        WORKOUT_BUILDER(
            key = "workout_builder",
            titleRes = -1
        ),
        PLAN(
            key = "plan",
            titleRes = R.string.screen_title_top_action_bar_training_program_uppercase
        ),
        /**
         * Uses the same title resource as PLAN.
         */
        BEYOND_EXERCISE(
            key = "beyond_exercise",
            titleRes = R.string.screen_title_top_action_bar_training_program_uppercase
        ),
        SERIES(
            key = "series",
            titleRes = R.string.activity_series_name
        );
    }
}
