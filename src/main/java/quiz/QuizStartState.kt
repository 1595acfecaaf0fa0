/*
 * Holds the quiz start screen's loading flag, description, quiz title and type as a StateSignal.
 */
package quiz

import app.answer.QuizStartDescription
import app.mvi.StateSignal

data class QuizStartState(
    val loading: Boolean,
    val quizStartDescription: QuizStartDescription,
    val quizTitle: String,
    val quizType: String,
) : StateSignal {
    companion object {
        /**
         * Blank starting value: not loading, with empty strings in every text field, including the
         * nested description.
         */
        val empty = QuizStartState(
            loading = false,
            quizStartDescription = QuizStartDescription(
                title = "",
                description = "",
            ),
            quizTitle = "",
            quizType = ""
        )
    }
}
