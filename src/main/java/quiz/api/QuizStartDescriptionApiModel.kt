package quiz.api

import G8.b_2

/**
 * Both title and description are non-null strings under the keys given in the annotations.
 */
data class QuizStartDescriptionApiModel(
    @b_2("title")
    val title: String,

    @b_2("description")
    val description: String
)
