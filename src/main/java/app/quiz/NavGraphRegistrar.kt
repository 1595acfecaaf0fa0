/*
 * Implements the Destination navigate callback for the end of a quiz, switching on the title code
 * fixed at construction. Codes 0 and 1 read the finish texts and quiz type from the view model.
 * They differ only in which subtitle they pass and which route receives the args.
 */
package app.quiz

import app.navigation.compose.Destination
import app.navigation.compose.NavController2
import app.nordero.NordeRoArgs
import quiz.finalscreen.NordeRoRoute
import app.feature.NordeRoWorkoutScreen
import app.function.QuizResultProvider

/**
 * One Destination for three targets chosen by title. 0 and 1 build NordeRoArgs from page.quiz;
 * any other value casts quizResultProvider and throws if it is not a QuizResultProvider.
 */
internal class NavGraphRegistrar(
    private val title: Int, // 0 = NordeRoScreen, 1 = NordeRoWorkoutScreen, else = QuizResultProvider.navigateToQuizzes
    private val page: QuizViewModel,
) : Destination {

    override fun navigate(navController: NavController2) {
        // Any title other than 0 or 1, including a negative one, takes the else branch.
        when (title) {
            0 -> {
                val quiz = page.quiz
                val finalTexts = quiz.quizFinishDescription
                // Takes the workout-completed text as subtitle, where branch 1 takes the
                // start-workout text.
                val args = NordeRoArgs(
                    title = finalTexts.title,
                    subTitle = finalTexts.workoutCompletedDescription,
                    quizPlan = quiz.quizType,
                )
                NordeRoRoute.navigateWithArgs(navController, args)
            }

            1 -> {
                val quiz = page.quiz
                val finalTexts = quiz.quizFinishDescription
                val args = NordeRoArgs(
                    title = finalTexts.title,
                    subTitle = finalTexts.startWorkoutDescription,
                    quizPlan = quiz.quizType,
                )
                // Navigates through the shared NordeRoWorkoutScreen instance rather than the
                // NordeRoRoute object.
                NordeRoWorkoutScreen.instance.navigateWithArgs(navController, args)
            }

            else -> {
                (page.environment as QuizResultProvider).navigateToQuizzes(navController)
            }
        }
    }
}
