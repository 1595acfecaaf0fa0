/*
 * Handles the quiz final screen's events: a load logs a screen view, and close or explore each log
 * a click and then pop the back stack. Both kinds of analytics call attach quizPlan from the args
 * and a fixed screen-version tag.
 */
package quiz.finalscreen

import analytics.AnalyticsTracker
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.nordero.NordeRoArgs
import app.quiz.ui.QuizEnvironment
import app.quiz3.NavDestinationWrapper as NordeRoEffect
import app.quiz3.NordeRoState
import app.quiz3.NordeRoEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only title and subTitle come from the args. Every other state field keeps the values from
 * NordeRoState.empty.
 */
internal class NordeRoViewModel(
    private val nordeRoArgs: NordeRoArgs,
    private val analyticsTracker: AnalyticsTracker,
    private val environment: QuizEnvironment,
    dispatcher: CoroutineDispatcher
) : StateViewModel<NordeRoState, NordeRoEvent, NordeRoEffect>(
    NordeRoState.empty.copy(
        title = nordeRoArgs.title,
        subTitle = nordeRoArgs.subTitle
    ),
    dispatcher
) {

    /**
     * No coroutine is launched here; each branch tracks synchronously and then sends its effect.
     */
    override fun Transaction.handleEvent() {
        when (event) {
            NordeRoEvent.OnClose -> {
                trackAction("close")
                sendEffect(NordeRoEffect(Destination { it.popBackStack() }))
            }
            // Navigates exactly as OnClose does; only the tracked action string tells the two
            // apart.
            NordeRoEvent.OnExplore -> {
                trackAction("explore_workouts")
                sendEffect(NordeRoEffect(Destination { it.popBackStack() }))
            }
            // A screen load only tracks and sends no effect, so the user stays on the screen.
            NordeRoEvent.OnScreenLoad -> {
                analyticsTracker.trackEventWithPairs(
                    "quiz_final__screen__load",
                    "quiz_plan" to nordeRoArgs.quizPlan,
                    "quiz_final_screen_version" to "final_quiz_screen_with_congratulatory"
                )
            }
        }
    }

    /**
     * Shared by close and explore, so both clicks use the same event name and extra pairs, and
     * only the action value differs.
     */
    private fun trackAction(action: String) {
        analyticsTracker.trackEventWithPairs(
            "quiz_final__action__click",
            "quiz_plan" to nordeRoArgs.quizPlan,
            "action" to action,
            "quiz_final_screen_version" to "final_quiz_screen_with_congratulatory"
        )
    }
}
