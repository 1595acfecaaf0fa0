/*
 * Holds one quiz: its title, type, duration, a nullable current question id, start and finish
 * texts, and its questions, all encoded through QuizSerializer. The companion supplies the
 * question-list serializer that QuizSerializer reads and a blank EMPTY value.
 */
package app.answer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = QuizSerializer::class)
public data class Quiz(
  val id: Int,
  val quizTitle: String,
  val quizType: String,
    val quizDurationMinutes: Int,
  val currentQuestionId: Int?,
  val quizStartDescription: QuizStartDescription,
  val quizFinishDescription: QuizFinishDescription,
  val questions: List<Question>
) {
  public companion object {
    // Serializers shared by QuizSerializer; only the questions list needs one here.
    public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null,
        ListSerializer(Question.serializer()))

    /**
     * Zero numbers, empty texts, a null currentQuestionId and no questions; as a data class, any
     * Quiz with these same field values equals it.
     */
    public val EMPTY: Quiz = Quiz(0,
        "",
        "",
            0,
        null,
      QuizStartDescription(title = "",
              description = ""),
      QuizFinishDescription(title = "", workoutCompletedDescription = "", startWorkoutDescription = ""),
      emptyList())
  }
}
