package quiz.api

import G8.b_2

/**
 * The annotation strings give the wire keys, which are snake_case while the properties are
 * camelCase.
 */
data class AnswerOptionApiModel(
    @b_2("id")
    val id: Int,

    @b_2("title")
    val title: String
)
