/*
 * Builds the personal-plan debug screen. It shows a counter widget whose button calls
 * actions.completeDays, followed by three actions that each hand an index to SolteBexAction.
 */
package app.debug.settings

import android.content.Context
import app.counter.CounterWidget
import debugmenu.DebugMenuScope
import debugmenu.Screen

class SolteBexScreen(val actions: SolteBexActions) : Screen(
    id = "personal_plan",
    title = "Personal plan"
) {

    override suspend fun buildScreen(
        scope: DebugMenuScope,
        context: Context
    ): Unit = scope.run {
        // The counter starts at 10. It gets a bound method reference, so its clicks reach this
        // screen's actions object directly rather than going through SolteBexAction.
        item(
            CounterWidget(
                title = "Complete selected days",
                onButtonClick = this@SolteBexScreen.actions::completeDays,
                initialValue = 10,
                id = "complete_selected_days"
            )
        )
        // Indices 0, 1 and 2 choose the branch in SolteBexAction. Index 2 is its else branch,
        // plan selection.
        action(
            "Complete all but last day",
            onClick = SolteBexAction(this@SolteBexScreen, 0)
        )
        action(
            "Complete all days",
            onClick = SolteBexAction(this@SolteBexScreen, 1)
        )
        action(
            "Generate new short plan",
            onClick = SolteBexAction(this@SolteBexScreen, 2)
        )
    }
}
