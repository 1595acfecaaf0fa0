package quiz.api

import G8.b_2

/**
 * currentQuestionId is nullable. The start and finish descriptions and the question list are
 * required.
 */
data class QuizApiModel(
    @b_2("id")
    val id: Int,

    @b_2("quiz_title")
    val quizTitle: String,

    @b_2("quiz_type")
    val quizType: String,

    @b_2("quiz_duration")
    val quizDuration: Int,

    @b_2("current_question_id")
    val currentQuestionId: Int?,

    @b_2("quiz_start_description")
    val quizStartDescription: QuizStartDescriptionApiModel,

    @b_2("quiz_finish_description")
    val quizFinishDescription: QuizFinishDescriptionApiModel,

    @b_2("questions")
    val questions: List<QuestionApiModel>
)
