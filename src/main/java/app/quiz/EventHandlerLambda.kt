package app.quiz

import androidx.lifecycle.Lifecycle
import app.quiz2.QuizEvent
import app.quiz2.QuizState

/**
 * One callable serving three callers; title picks the branch, and the argument is cast to that
 * branch's type, throwing if it does not match.
 */
internal class EventHandlerLambda(
    private val title: Int, // 0 = lifecycle event, 1 = QuizEvent, else = QuizState
    private val viewModel: QuizViewModel,
) : (Any?) -> Any? {

    override fun invoke(eventOrState: Any?): Any? {
        return when (title) {
            0 -> {
                val event = eventOrState as Lifecycle.Event
                when (event) {
                    // Only ON_STOP is forwarded; other lifecycle events are ignored.
                    Lifecycle.Event.ON_STOP -> viewModel.handleEvent(app.quiz2.OnReloadClick)
                    else -> {}
                }
                Unit
            }

            1 -> {
                val event = eventOrState as QuizEvent
                viewModel.handleEvent(event)
                Unit
            }

            else -> {
                val state = eventOrState as QuizState
                val quiz = viewModel.quiz

                // Points the state at the last question, marks it last and stores the final
                // index; last() throws on an empty list.
                state.copy(
                    currentQuestion = quiz.questions.last(),
                    isLastQuestion = true,
                    lastQuestionIndex = quiz.questions.lastIndex,
                )
            }
        }
    }
}
