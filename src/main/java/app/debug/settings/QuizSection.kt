package app.debug.settings

import android.content.Context
import app.debugmenu.InitialSyncCoroutine
import app.debugmenu.LoadThenEmitCoroutine
import debugmenu.DebugMenuScope
import debugmenu.Screen

class QuizSection(
    val actions: QuizActions
) : Screen("quizzes", "Quizzes") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        // The initial state is captured at populate time, and toggling writes the pref at once.
        menu.toggle(
            name = "Force show quiz if available",
            getter = actions.prefManager.forceShowQuizBanner,
            setter = { actions.prefManager.forceShowQuizBanner = it }
        )

        // Both buttons run their coroutine through actions.launch with showDoneMessage set, so
        // completion is reported once the block returns.
        menu.button(
            "Reset quiz progress for current day",
            action = {
                actions.launch(showDoneMessage = true) {
                    LoadThenEmitCoroutine(actions)()
                }
            })

        menu.button(
            "Clear LastQuizUpdateDate",
            action = {
                actions.launch(showDoneMessage = true) {
                    InitialSyncCoroutine(actions)()
                }
            })
    }
}
