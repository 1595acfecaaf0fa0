/*
 * Three required text fields, read and written by QuizFinishDescriptionSerializer.
 */
package app.answer

import kotlinx.serialization.Serializable

@Serializable(with = QuizFinishDescriptionSerializer::class)
public data class QuizFinishDescription(
  val title: String,
  val workoutCompletedDescription: String,
  val startWorkoutDescription: String
)
