package app.quiz.ui

/**
 * What the quizzes module offers the rest of the app.
 */
interface QuizzesModuleInterface {
    suspend fun refreshQuiz()
}
