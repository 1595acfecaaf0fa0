/*
 * Runs the quiz start screen, with state seeded from QuizStartArgs. No event is sent at
 * construction, so the screen load is logged only when LoadQuizStart arrives. Both buttons log a
 * click through logAction with the quiz type and an action tag, then emit a navigation effect:
 * StartQuiz goes to the quiz, and DoLater goes to the destination built by the environment.
 */
package app.quizstart

import analytics.AnalyticsTracker
import app.mvi.StateViewModel
import app.quiz.ui.QuizEnvironment
import quiz.QuizStartState
import app.quiz.LoadQuizStart
import app.quiz.DoLater
import app.quiz.StartQuiz
import kotlinx.coroutines.CoroutineDispatcher
import quiz.NavigateDestination
import quiz.ReminderListener

internal class QuizStartViewModel(
    quizStartArgs: QuizStartArgs,
    private val analyticsTracker: AnalyticsTracker,
    private val environment: QuizEnvironment,
    dispatcher: CoroutineDispatcher
) : StateViewModel<QuizStartState, ReminderListener, NavigateDestination>(
    initialState = QuizStartState.empty.copy(
        quizStartDescription = quizStartArgs.quizStartDescription,
        quizTitle = quizStartArgs.quizTitle,
        quizType = quizStartArgs.quizType
    ),
    dispatcher = dispatcher
) {

    /**
     * Only the loading flag is written.
     */
    override fun Transaction.onLoading(
        loading: Boolean
    ) {
        modify(
            reducer = { it.copy(loading = loading) }
        )
    }

    override fun Transaction.handleEvent() {
        when (event) {
            LoadQuizStart -> {
                analyticsTracker.trackEventWithPairs(
                    event = "quiz_start__screen__load",
                    params = arrayOf("quiz_plan" to state.quizType)
                )
            }
            StartQuiz -> {
                logAction(this, "start")
                sendEffect(
                    NavigateDestination { it.navigateToQuiz() }
                )
            }
            DoLater -> {
                logAction(this, "do_later")
                sendEffect(
                    NavigateDestination(environment.makeQuizDestination())
                )
            }
        }
    }

    /**
     * Reads quizType from the transaction's current state, so the logged plan is whatever state
     * holds at click time.
     */
    private fun logAction(
        transaction: Transaction,
        action: String
    ) {
        analyticsTracker.trackEventWithPairs(
            event = "quiz_start__action__click",
            params = arrayOf(
                "quiz_plan" to transaction.state.quizType,
                "action" to action
            )
        )
    }
}
