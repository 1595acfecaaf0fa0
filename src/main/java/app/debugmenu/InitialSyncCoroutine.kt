/*
 * Writes null to the stored last-quiz-update date, then emits a reset so the debug menu activity
 * recreates.
 */
package app.debugmenu

import app.datastore2.writeValue
import app.function.UserSessionManager
import app.quiz.ui.RefreshQuizUseCaseImpl

suspend fun performInitialSync(viewModel: DebugMenuViewModel) {
    val env = viewModel.environment as UserSessionManager
    (env.quizzesModuleInterface as RefreshQuizUseCaseImpl).setLastQuizUpdateDateInteractor.preferences.dataStore2.writeValue(null)
    viewModel.resetEvents.emit(Unit)
}
