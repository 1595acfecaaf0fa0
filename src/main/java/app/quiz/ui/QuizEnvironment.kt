package app.quiz.ui

import androidx.navigation.NavController
import app.navigation.compose.Destination

/**
 * What the quiz screens need from the app around them: whether a quiz is still pending after one
 * is finished, and the way back to the quizzes (app.function.QuizResultProvider implements it).
 */
interface QuizEnvironment {
    suspend fun isQuizPending(): Boolean

    fun navigateToQuizzes(navController: NavController)

    /** Where "do later" on the quiz start screen goes: back to the quizzes. */
    fun makeQuizDestination(): Destination = Destination { navigateToQuizzes(it) }
}
