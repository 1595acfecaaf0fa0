/*
 * Registers the workout_quit_quiz route and shows WorkoutSummaryScreen as its content.
 */
package app.onboarding4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.theme.LocalPaddings
import app.navigation.compose.NavRoute
import app.onboarding2.CompositionFlags
import app.ui.connectivity.ComposableRouteContent
import app.ui6.WorkoutSummaryScreen

object WorkoutQuitQuizScreen : NavRoute.PathRoute("workout_quit_quiz"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // The flag only decides padding: when enabled, no modifier is passed; otherwise body
        // padding from LocalPaddings is applied.
        if (CompositionFlags.isFlagEnabled()) {
            WorkoutSummaryScreen()
        } else {
            WorkoutSummaryScreen(
                modifier = Modifier.padding(LocalPaddings.current.body),
            )
        }
    }
}
