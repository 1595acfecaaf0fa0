/*
 * Builds the Quizzes debug screen. It has one toggle bound directly to
 * prefManager.forceShowQuizCard and two buttons whose work runs inside actions.launch with a done
 * message requested.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.loadThenEmit
import app.debugmenu.performInitialSync
import debugmenu.DebugMenuScope
import debugmenu.Screen

class QuizSection(
    val actions: QuizActions
) : Screen("quizzes", "Quizzes") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        menu.toggle(
            name = "Force show quiz if available",
            getter = actions.prefManager.forceShowQuizCard,
            setter = { actions.prefManager.forceShowQuizCard = it }
        )

        // This button runs loadThenEmit on the view model, and the next one runs
        // performInitialSync. What each button does is set by these helpers, not by its label.
        menu.button(
            "Reset quiz progress for current day",
            action = {
                actions.launch(showDoneMessage = true) {
                    loadThenEmit(actions.viewModel)
                }
            })

        menu.button(
            "Clear LastQuizUpdateDate",
            action = {
                actions.launch(showDoneMessage = true) {
                    performInitialSync(actions.viewModel)
                }
            })
    }
}
