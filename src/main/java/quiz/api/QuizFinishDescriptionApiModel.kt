package quiz.api

import G8.b_2

/**
 * All three texts are non-null and keyed by the snake_case strings in the annotations.
 */
data class QuizFinishDescriptionApiModel(
    @b_2("title")
    val title: String,

    @b_2("workout_completed_description")
    val workoutCompletedDescription: String,

    @b_2("workout_start_description")
    val workoutStartDescription: String
)
