/*
 * Registers the course finish screen as a navigation route whose argument is a serialized
 * CoursesFinishScreenArgs, and renders CourseFinishScreen with the arguments decoded from the back
 * stack entry.
 */
package app.lorlemex

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent

class CourseFinishScreenRoute : SerializableRoute<CoursesFinishScreenArgs>(
    path = "lorlemex_screen",
    argType = TypedArgType(CoursesFinishScreenArgs.serializer())
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        CourseFinishScreen(decodeArgs(this))
    }

    companion object {
        /**
         * Single shared instance for referring to this route.
         */
        val route = CourseFinishScreenRoute()
    }
}
