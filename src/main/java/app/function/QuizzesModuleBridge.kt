/*
 * Onboarding AppEnvironment whose quiz preload just asks the quizzes module to refresh its quiz.
 */
package app.function

import app.onboarding.screens.AppEnvironment
import app.quiz.ui.QuizzesModuleInterface

internal class QuizzesModuleBridge(
    private val quizzesModuleInterface: QuizzesModuleInterface,
) : AppEnvironment {

    override suspend fun preloadQuizzes() {
        quizzesModuleInterface.refreshQuiz()
    }
}
