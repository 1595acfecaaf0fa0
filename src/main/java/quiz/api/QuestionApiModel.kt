/*
 * Gson model of one quiz question, with its preview, answer options, explanation, the user's
 * chosen answers and the correct answers.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

/**
 * Both answer lists hold Ints, but only userAnswers may be null.
 */
data class QuestionApiModel(
    @SerializedName("question_id")
    val questionId: Int,

    @SerializedName("question")
    val question: String,

    @SerializedName("answer_type")
    val answerType: String,

    @SerializedName("preview")
    val preview: PreviewApiModel,

    @SerializedName("answer_options")
    val answerOptions: List<AnswerOptionApiModel>,

    @SerializedName("user_answers")
    val userAnswers: List<Int>?,

    @SerializedName("correct_answer")
    val correctAnswers: List<Int>,

    @SerializedName("explanation")
    val explanation: String
)
