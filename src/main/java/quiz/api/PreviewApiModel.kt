package quiz.api

import G8.b_2

/**
 * All three texts are nullable, so callers must handle a preview without a question or result
 * text.
 */
data class PreviewApiModel(
    @b_2("question")
    val question: String?,

    @b_2("correct_result")
    val correctResult: String?,

    @b_2("incorrect_result")
    val incorrectResult: String?
)
