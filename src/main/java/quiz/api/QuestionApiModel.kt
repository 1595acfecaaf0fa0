package quiz.api

import G8.b_2

/**
 * userAnswers is null when absent. correctAnswers is a list even though its key is the singular
 * correct_answer.
 */
data class QuestionApiModel(
    @b_2("question_id")
    val questionId: Int,

    @b_2("question")
    val question: String,

    @b_2("answer_type")
    val answerType: String,

    @b_2("preview")
    val preview: PreviewApiModel,

    @b_2("answer_options")
    val answerOptions: List<AnswerOptionApiModel>,

    @b_2("user_answers")
    val userAnswers: List<Int>?,

    @b_2("correct_answer")
    val correctAnswers: List<Int>,

    @b_2("explanation")
    val explanation: String
)
