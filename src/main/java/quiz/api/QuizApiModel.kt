/*
 * Gson model of a whole quiz: title, type, duration, start and finish texts, and its list of
 * questions.
 */
package quiz.api

import com.google.gson.annotations.SerializedName

/**
 * currentQuestionId is the only nullable field; every other field, nested models included, is
 * declared non-null.
 */
data class QuizApiModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("quiz_title")
    val quizTitle: String,

    @SerializedName("quiz_type")
    val quizType: String,

    @SerializedName("quiz_duration")
    val quizDuration: Int,

    @SerializedName("current_question_id")
    val currentQuestionId: Int?,

    @SerializedName("quiz_start_description")
    val quizStartDescription: QuizStartDescriptionApiModel,

    @SerializedName("quiz_finish_description")
    val quizFinishDescription: QuizFinishDescriptionApiModel,

    @SerializedName("questions")
    val questions: List<QuestionApiModel>
)
