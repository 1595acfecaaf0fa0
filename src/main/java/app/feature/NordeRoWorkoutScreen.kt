package app.feature

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.nordero.NordeRoArgs
import app.ui.connectivity.ComposableRouteContent
import quiz.finalscreen.NordeRoScreen

/**
 * The quiz's final screen when today's workout of the plan is still to do ("quiz_final_workout_screen",
 * NordeRoArgs with the start-workout text). Its own screen (today's workout card and its start:
 * FinalQuizViewModel, FinalQuizLoader, NavigationHandler) is still left out; until it compiles the
 * route draws the quiz's final screen with these args.
 */
class NordeRoWorkoutScreen : SerializableRoute<NordeRoArgs>(
    "quiz_final_workout_screen",
    TypedArgType(NordeRoArgs.serializer()),
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        NordeRoScreen(decodeArgs(this))
    }

    companion object {
        val instance = NordeRoWorkoutScreen()
    }
}
