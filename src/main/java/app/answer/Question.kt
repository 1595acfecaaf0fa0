/*
 * Holds one quiz question with its answer options, the user's chosen answers and the correct ones,
 * and sends its encoding through QuestionSerializer. The file-wide suppression lets the companion
 * reach the library's internal EnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer

@Serializable(with = QuestionSerializer::class)
public data class Question(
  val questionId: Int,
  val question: String,
  val answerType: AnswerFormat,
  val preview: Preview,
  val answerOptions: List<AnswerOption>,
  val userAnswers: Set<Int>?,
  val correctAnswers: Set<Int>,
  val explanation: String,
  val isAnswered: Boolean,
  val isUserAnswerCorrect: Boolean
) {
  /**
   * The array has one slot per constructor property, in declaration order. AnswerFormat goes
   * through an EnumSerializer built over AnswerFormat.values(), so renaming or reordering its
   * entries changes the encoded form in formats that write names or ordinals.
   */
  public companion object {
    // Serializers shared by QuestionSerializer for slots 2, 4, 5 and 6; the other slots are built inline.
    public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null,
        EnumSerializer("com.bralerio.quizzes.ui.common.model.AnswerType", AnswerFormat.values()), null,
        ListSerializer(AnswerOptionSerializer), SetSerializer(Int.serializer()), SetSerializer(Int.serializer()),
        null, null, null)
  }
}
