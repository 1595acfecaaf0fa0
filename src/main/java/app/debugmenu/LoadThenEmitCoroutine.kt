/*
 * Refreshes quizzes through the session's quiz module and emits a reset event only after
 * refreshQuiz returns.
 */
package app.debugmenu

import app.function.UserSessionManager

suspend fun loadThenEmit(owner: DebugMenuViewModel) {
    val refreshQuizUseCase = (owner.environment as UserSessionManager).quizzesModuleInterface
    refreshQuizUseCase.refreshQuiz()
    owner.resetEvents.emit(Unit)
}
