package app.quizstart

import analytics.AnalyticsTracker
import app.mvi.StateViewModel
import app.quiz.ui.QuizEnvironment
import quiz.QuizStartState
import app.quiz.LoadQuizStart
import app.quiz.DoLater
import app.quiz.StartQuiz
import kotlinx.coroutines.CoroutineDispatcher
import quiz.ReminderListener

/**
 * The initial state copies all three args. quizType is the value later reported as "quiz_plan".
 */
internal class QuizStartViewModel(
    quizStartArgs: QuizStartArgs,
    private val analyticsTracker: AnalyticsTracker,
    private val environment: QuizEnvironment,
    dispatcher: CoroutineDispatcher
) : StateViewModel<QuizStartState, ReminderListener, NavigationEvent>(
    default = QuizStartState.empty.copy(
        quizStartDescription = quizStartArgs.quizStartDescription,
        quizTitle = quizStartArgs.quizTitle,
        quizType = quizStartArgs.quizType
    ),
    dispatcher = dispatcher
) {

    override fun setLoading(
        transaction: StateViewModel.Transaction,
        loading: Boolean
    ) {
        transaction.modify(
            transform = { it.copy(isLoading = loading) }
        )
    }

    override fun processEvent(
        transaction: StateViewModel.Transaction
    ) {
        when (transaction.forStateView) {
            // This only logs. Nothing in this class dispatches LoadQuizStart, so it runs only when
            // the screen sends it.
            LoadQuizStart -> {
                analyticsTracker.trackEventWithPairs(
                    event = "quiz_start__screen__load",
                    params = arrayOf("quiz_plan" to transaction.state().quizType)
                )
            }
            StartQuiz -> {
                // The click is logged before the navigation event is queued.
                logAction(transaction, "start")
                modify(
                    transaction,
                    NavigationEvent { it.navigateToQuiz() }
                )
            }
            DoLater -> {
                logAction(transaction, "do_later")
                // Unlike StartQuiz, this goes to whatever destination the environment builds.
                modify(
                    transaction,
                    NavigationEvent { it.navigate(environment.makeQuizDestination()) }
                )
            }
        }
    }

    /**
     * Shared click event. quiz_plan is read from the current state at the time of the click.
     */
    private fun logAction(
        transaction: StateViewModel.Transaction,
        action: String
    ) {
        analyticsTracker.trackEventWithPairs(
            event = "quiz_start__action__click",
            params = arrayOf(
                "quiz_plan" to transaction.state().quizType,
                "action" to action
            )
        )
    }
}
