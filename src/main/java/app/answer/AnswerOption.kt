/*
 * Holds one answer choice as an id and title, encoded by AnswerOptionSerializer.
 */
package app.answer

import kotlinx.serialization.Serializable

@Serializable(with = AnswerOptionSerializer::class)
data class AnswerOption(val id: Int, val title: String)
