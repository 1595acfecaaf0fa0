/*
 * Builds the NPS debug screen from the given AppContext. In order, it adds the presented-count
 * flow, the reset and test-present actions, the active-day count as live text, and an action that
 * raises that count. All three actions receive the same AppContext instance.
 */
package app.debugmenu3

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NpsSection(
    private val npsActions: AppContext
) : Screen(id = ID, title = "NPS") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        // run makes displayedTimes and environment resolve as members of npsActions.
        npsActions.run {
            menu.flowItem(
                key = "Times presented",
                flow = displayedTimes
            )
            menu.actionItem(
                key = "Reset to default",
                value = null,
                action = ResetCounterAction(npsActions)
            )
            menu.actionItem(
                key = "Test present",
                value = null,
                action = ObtainedStateAction(npsActions)
            )
            val currentActiveDayFlow: Flow<Int?> =
                environment.dependencies.interactors.currentActiveDayInteractor.currentActiveDay
            // Active day count shown as text
            menu.flowItem(
                key = "Active days",
                flow = object : Flow<String?> {
                    // The wrapper is cold: each collection subscribes to the interactor flow again
                    // through IntStateMapper. The mapper turns a count such as 3 into "3" and
                    // passes null through as null.
                    override suspend fun collect(collector: FlowCollector<String?>) {
                        currentActiveDayFlow.collect(IntStateMapper(collector))
                    }
                }
            )
            menu.actionItem(
                key = "increase active days",
                value = null,
                action = IncreaseActiveDaysAction(npsActions)
            )
        }
    }

    private companion object {
        const val ID = "nps"
    }
}
