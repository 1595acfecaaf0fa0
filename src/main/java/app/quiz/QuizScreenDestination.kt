/*
 * Defines the "quiz_screen" path route and renders ViewModelScreen as the content of each
 * back-stack entry. Callers share the single companion instance.
 */
package app.quiz

import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import androidx.compose.runtime.Composable

internal class QuizScreenDestination : NavRoute.PathRoute("quiz_screen"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        ViewModelScreen()
    }

    companion object {
        val instance: QuizScreenDestination = QuizScreenDestination()
    }
}
