/*
 * Navigation route for the feelings screen that carries a serialized WorkoutComplete argument. Its
 * content decodes that argument from the back-stack entry and passes it to ViewModelScreen.
 */
package app.ui.handler

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelScreen
import Nh.WorkoutComplete

class HighlightBenefitsScreen : SerializableRoute<WorkoutComplete>(
    "HighlightBenefits_screen", TypedArgType(WorkoutComplete.serializer())
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        val route = decodeArgs(this)
        ViewModelScreen(route)
    }

    companion object {
        val instance = HighlightBenefitsScreen()
    }
}
