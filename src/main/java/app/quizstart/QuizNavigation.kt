package app.quizstart

import androidx.navigation.NavController

/** Opens the quiz screen (app.quiz.QuizScreenDestination, route "quiz_screen"). */
internal fun NavController.navigateToQuiz() = navigate("quiz_screen")
