package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.prefs5.DebugSettings
import kotlinx.coroutines.CoroutineScope

/** "Quizzes": the debug prefs, and jobs that may report when they are done. */
interface QuizActions {
    val prefManager: DebugSettings

    val viewModel: DebugMenuViewModel

    /** Runs the block, with the menu's progress shown if showLoading, and "Done" after it if showDoneMessage. */
    fun launch(
        showLoading: Boolean = false,
        showDoneMessage: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    )
}
