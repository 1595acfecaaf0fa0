/*
 * Immutable quiz state signal holding the question on screen, its index, the last question's index
 * and a separate isLastQuestion flag.
 */
package app.quiz2

import app.answer.AnswerFormat
import app.answer.Preview
import app.answer.Question
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.answer.AnswerOption

data class QuizState(
    val loading: Boolean,
    val currentQuestion: Question,
    val isLastQuestion: Boolean,
    val currentQuestionIndex: Int,
    val lastQuestionIndex: Int
) : StateSignal {
    companion object {
        /**
         * Placeholder state shown before real data arrives: not loading, both indices zero and
         * isLastQuestion false, so the flag is set directly and is not worked out from the
         * indices. The question holds two answer options with blank text and reuses one ImageData
         * value three times.
         */
        val Initial = QuizState(
            loading = false,
            currentQuestion = Question(
                0,
                "",
                AnswerFormat.TEXT,
                Preview(
                    ImageData(2131231493),
                    ImageData(2131231493),
                    ImageData(2131231493)
                ),
                listOf(
                    AnswerOption(1, ""),
                    AnswerOption(2, "")
                ),
                null,
                emptySet(),
                "",
                false,
                false,
            ),
            isLastQuestion = false,
            currentQuestionIndex = 0,
            lastQuestionIndex = 0,
        )
    }
}
