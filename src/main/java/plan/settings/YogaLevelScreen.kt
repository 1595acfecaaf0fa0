/*
 * Registers the path route yoga_level_screen, whose composable content renders YogaLevelContent
 * and reads nothing from the back stack entry.
 */
package plan.settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import uicommon.YogaLevelContent

object YogaLevelScreen : NavRoute.PathRoute("yoga_level_screen"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        YogaLevelContent.render()
    }

}
