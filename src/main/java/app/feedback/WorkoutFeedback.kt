/*
 * Lists the rating choices offered after a workout. Each entry carries an apiKey string, which the
 * view model logs as the rating value, plus a normal drawable, a selected drawable and a title.
 * The companion groups the entries into fixed sets: one for regular workouts, one for the first
 * workout, one for its yes/no follow-up, and one for meditation. Several entries share drawables,
 * so only the apiKey and the title tell those entries apart.
 */
package app.feedback

import androidx.annotation.DrawableRes
import app.R
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * All nine apiKey values are distinct. Changing one changes the rating value sent to analytics for
 * that choice.
 */
enum class WorkoutFeedback(val apiKey: String, @DrawableRes val icon: Int, @DrawableRes val iconSelected: Int, val title: UiText) {

    TOO_EASY(
        apiKey = "easy",
        icon = R.drawable.ic_workout_feedback_easy_normal,
        iconSelected = R.drawable.ic_worflow_feedback_easy_selected,
        title = UiText.resource(R.string.workout_feedback_too_easy)
    ),

    PERFECT(
        apiKey = "perfect",
        icon = R.drawable.ic_workout_feedback_perfect_normal,
        iconSelected = R.drawable.ic_workout_feedback_perfect_selected,
        title = ResourceString(R.string.workout_feedback_same_perfect)
    ),
    /**
     * Uses the same drawables as PERFECT and differs only in apiKey and title.
     */
    JUST_RIGHT(
        apiKey = "just_right",
        icon = R.drawable.ic_workout_feedback_perfect_normal,
        iconSelected = R.drawable.ic_workout_feedback_perfect_selected,
        title = ResourceString(R.string.workout_feedback_just_right)
    ),
    TOO_HARD(
        apiKey = "hard",
        icon = R.drawable.ic_workout_feedback_too_hard_normal,
        iconSelected = R.drawable.ic_workout_feedback_too_hard_selected,
        title = ResourceString(R.string.workout_feedback_too_hard)
    ),
    /**
     * SAME, BETTER and WORSE reuse the drawables of TOO_EASY, PERFECT and TOO_HARD, in that order.
     */
    SAME(
        apiKey = "same",
        icon = R.drawable.ic_workout_feedback_easy_normal,
        iconSelected = R.drawable.ic_worflow_feedback_easy_selected,
        title = ResourceString(R.string.workout_feedback_same)
    ),
    BETTER(
        apiKey = "better",
        icon = R.drawable.ic_workout_feedback_perfect_normal,
        iconSelected = R.drawable.ic_workout_feedback_perfect_selected,
        title = ResourceString(R.string.workout_feedback_better)
    ),
    WORSE(
        apiKey = "worse",
        icon = R.drawable.ic_workout_feedback_too_hard_normal,
        iconSelected = R.drawable.ic_workout_feedback_too_hard_selected,
        title = ResourceString(R.string.workout_feedback_worse)
    ),
    NO(
        apiKey = "no",
        icon = R.drawable.ic_workout_feedback_no_normal,
        iconSelected = R.drawable.ic_workout_feedback_no_selected,
        title = ResourceString(R.string.common_no)
    ),
    YES(
        apiKey = "yes",
        icon = R.drawable.ic_workout_feedback_yes_normal,
        iconSelected = R.drawable.ic_workout_feedback_yes_selected,
        title = ResourceString(R.string.common_yes)
    );


    companion object {
        /**
         * Each list fixes which entries make up a set and in what order they appear. Every set has
         * three entries except the yes/no pair.
         */
        val WORKOUT_FEEDBACKS = listOf(TOO_EASY, PERFECT, TOO_HARD)
        val FIRST_WORKOUT_FEEDBACKS = listOf(TOO_EASY, JUST_RIGHT, TOO_HARD)
        val FIRST_WORKOUT_SECONDARY_FEEDBACKS = listOf(YES, NO)
        val MEDITATION_FEEDBACKS = listOf(SAME, BETTER, WORSE)
    }
}
