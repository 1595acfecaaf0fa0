/*
 * Registers the course preview route under a fixed path with a typed argument serializer, and
 * renders Screen with the arguments decoded from the back stack entry.
 */
package app.welbevio

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent

object CoursePreviewScreen : SerializableRoute<CoursePreviewArgs>(path = "course_preview_screen", argType = TypedArgType(CoursePreviewArgs.serializer())), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        Screen(args = decodeArgs(this))
    }
}
