package app.answer

import kotlinx.serialization.Serializable

/**
 * Encoded through QuestionSerializer; Quiz.childSerializers wraps it in a list for the questions
 * element.
 */
@Serializable(with = QuestionSerializer::class)
public data class Question(
  val questionId: Int,
  val question: String,
  val answerType: AnswerType,
  val preview: Preview,
  val answerOptions: List<AnswerOption>,
  val userAnswers: Set<Int>?,
  val correctAnswers: Set<Int>,
  val explanation: String,
  val isAnswered: Boolean,
  val isUserAnswerCorrect: Boolean
)
