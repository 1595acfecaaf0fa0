/*
 * Registers the practice duration screen as a navigation path route whose content composes
 * ViewModelScreen for its back stack entry.
 */
package app.practice.settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.ComposeScreenContent
import app.navigation.compose.NavRoute

object PracticeDurationScreen : NavRoute.PathRoute("practice_duration_screen"), ComposeScreenContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        ViewModelScreen()
    }
}
