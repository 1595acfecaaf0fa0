/*
 * Two required text fields, a title and a description, read and written by
 * QuizStartDescriptionSerializer.
 */
package app.answer

import kotlinx.serialization.Serializable

@Serializable(with = QuizStartDescriptionSerializer::class)
public data class QuizStartDescription(
  val title: String,
  val description: String
)
