/*
 * Serializable navigation arguments carrying the quiz start description, title and type.
 */
package app.quizstart

import app.answer.QuizStartDescription
import kotlinx.serialization.Serializable

@Serializable
internal data class QuizStartArgs(
    val quizStartDescription: QuizStartDescription,
    val quizTitle: String,
    val quizType: String
)
