package app.quiz.ui

import androidx.navigation.NavController
import app.consent.api.CurrentPlanDayWorkout
import app.navigation.compose.Destination

/**
 * What the quiz screens need from the app around them: whether a quiz is still pending after one
 * is finished, and the way back to the quizzes (app.function.QuizResultProvider implements it).
 */
interface QuizEnvironment {
    suspend fun isQuizPending(): Boolean

    /** Today's workout of the plan for the quiz's final screen, or null without one. */
    suspend fun buildQuizResult(): CurrentPlanDayWorkout?

    fun navigateToQuizzes(navController: NavController)

    /** Where "do later" on the quiz start screen goes: back to the quizzes. */
    fun makeQuizDestination(): Destination = Destination { navigateToQuizzes(it) }
}
