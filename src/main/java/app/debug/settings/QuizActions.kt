package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.prefs5.DebugSettings
import kotlinx.coroutines.CoroutineScope

/** "Quizzes": the debug prefs, and jobs that may report when they are done. */
interface QuizActions {
    val prefManager: DebugSettings

    val viewModel: DebugMenuViewModel

    fun launch(showDoneMessage: Boolean, block: suspend CoroutineScope.() -> Unit)
}
