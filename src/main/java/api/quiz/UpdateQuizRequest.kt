/*
 * Gson-mapped quiz update body: quiz id, optional current question id, and per-question answer
 * entries.
 */
package api.quiz

import com.google.gson.annotations.SerializedName

data class UpdateQuizRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("current_question_id")
    val currentQuestionId: Int?,
    @SerializedName("questions")
    val questions: List<UpdateQuestionApiModel>,
)
