/*
 * Gson-mapped payload pairing a question id with the user's integer answers.
 */
package api.quiz

import com.google.gson.annotations.SerializedName

data class UpdateQuestionApiModel(
    @SerializedName("question_id")
    val questionId: Int,
    @SerializedName("user_answers")
    val userAnswers: List<Int>,
)
