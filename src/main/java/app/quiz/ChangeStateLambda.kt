/*
 * Applies one of nine state changes, chosen by the copy number, using the captured list as input.
 * Cases 0 to 7 each cast the argument to one screen's state or scope, and any other number falls
 * through to the messaging-app case. Most cases return a new state built with the argument's copy.
 * Cases 1 and 6 act on a Compose list scope or a semantics receiver and return Unit. A mismatched
 * cast throws ClassCastException, so the copy number must fit the argument's type.
 */
package app.quiz

import account.PersonalDetailsState
import app.runtime.asComposable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.answer.AnswerOption
import app.feedback.ui.ListItemContent
import app.feedback.ui.ListItemMapper
import app.feedback.ui.NullMapper
import app.history.events.HistoryState
import app.quiz2.QuizState
import app.reminders.StrategyItem
import app.transport.MessagingApp
import app.workout.domain.WorkoutHistory
import rentetix.RenteTixState
import guides.state.GuidesBState
import reminder.state.ReminderManagerState
import share.ScreenState

/** State changes shared by several screens; [copy] selects which one runs. */
class StateChanger1(
    private val initialLoadingState: List<*>,
    private val copy: Int,
) : Function1<Any?, Any?> {

    override fun invoke(any: Any?): Any? {
        when (copy) {
            0 -> {
                val it = any as QuizState
                val correctAnswers = it.currentQuestion.correctAnswers
                // Set equality ignores order and duplicates: with correct answers {2, 5}, picks
                // [5, 2] give true, while picks [2] alone give false.
                val userAnswersSet = (initialLoadingState as List<AnswerOption>).map { it.id }.toSet()

                return it.copy(
                    currentQuestion = it.currentQuestion.copy(
                        isAnswered = true,
                        isUserAnswerCorrect = correctAnswers == userAnswersSet,
                    ),
                )
            }
            1 -> {
                val it = any as LazyListScope
                val items = initialLoadingState
                // With key set to null, Compose keys each item by its position, and the count is
                // the size of the captured list.
                it.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemMapper(NullMapper, items),
                    itemContent = composableLambdaInstance(-632812321, true, ListItemContent(items)).asComposable(),
                )
                return Unit
            }
            2 -> {
                val it = any as RenteTixState
                return it.copy(popularSeries = initialLoadingState as List<Nothing>)
            }
            3 -> {
                val it = any as PersonalDetailsState
                // Any non-empty list marks the subscription as present, whatever its items are.
                return it.copy(hasSubscription = initialLoadingState.isNotEmpty())
            }
            4 -> {
                val it = any as ReminderManagerState
                val model = initialLoadingState as List<StrategyItem>
                return it.copy(
                    items = model,
                    isAllDisabledInSystem = model.all { it.disabledInSystem },
                    isAnyEnabled = model.any { it.isEnabled },
                )
            }
            5 -> {
                val it = any as GuidesBState
                return it.copy(guides = initialLoadingState as List<Nothing>)
            }
            6 -> {
                val it = any as SemanticsPropertyReceiver
                Q0.y_2.e(it, initialLoadingState.size.toString())
                return Unit
            }
            7 -> {
                val it = any as HistoryState
                return it.copy(
                    workoutHistoryByMonth = (initialLoadingState as List<WorkoutHistory>).map { it.completedTime.toLocalDate() },
                )
            }
            else -> {
                val it = any as ScreenState
                val installedApp = initialLoadingState as List<MessagingApp>
                return it.copy(
                    installedApps = installedApp,
                    messagingApp = installedApp.firstOrNull() ?: MessagingApp.FACEBOOK,
                )
            }
        }
    }
}
