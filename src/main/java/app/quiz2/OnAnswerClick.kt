/*
 * Quiz event that carries the answer option the user picked.
 */
package app.quiz2

import app.answer.AnswerOption

data class OnAnswerClick(val userAnswer: AnswerOption) : QuizEvent
