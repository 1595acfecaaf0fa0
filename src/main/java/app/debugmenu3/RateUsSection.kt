/*
 * Builds the Rate Us debug screen. It adds the presented-count flow, then the positive-answer flag
 * as live text, then reset and test-present actions that each receive the same RateUsActions.
 * Inside run, timesPresented and userAnswerPositive resolve on rateUsActions.
 */
package app.debugmenu3

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RateUsSection(
    private val rateUsActions: RateUsActions,
    tutorial: TutorialComposables? = null
) : Screen(id = ID, title = "Rate Us") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        rateUsActions.run {
            menu.flowItem(
                key = "Times presented",
                flow = timesPresented
            )
            val answerFlow = userAnswerPositive
            // Answer flag shown as text
            menu.flowItem(
                key = "User did answer positive",
                flow = object : Flow<String?> {
                    // The wrapper is cold: each collection subscribes to userAnswerPositive again
                    // and maps true to "true" through BoolToStringMapper, and a null value throws.
                    override suspend fun collect(collector: FlowCollector<String?>) {
                        answerFlow.collect(BoolToStringMapper(collector))
                    }
                }
            )

            menu.actionItem(
                key = "Reset to default",
                value = null,
                action = ResetAction(rateUsActions)
            )
            menu.actionItem(
                key = "Test present",
                value = null,
                action = TestPresentAction(rateUsActions)
            )
        }
    }
    private companion object {
        const val ID = "rate_us"
    }
}
