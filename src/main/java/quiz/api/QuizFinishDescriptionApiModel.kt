/*
 * Gson model of a quiz's finish texts: a title plus separate workout-completed and workout-start
 * descriptions.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

data class QuizFinishDescriptionApiModel(
    @SerializedName("title")
    val title: String,

    @SerializedName("workout_completed_description")
    val workoutCompletedDescription: String,

    @SerializedName("workout_start_description")
    val workoutStartDescription: String
)
