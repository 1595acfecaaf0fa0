/*
 * Defines the navigation route at path workout_share, which carries a WorkoutComplete argument.
 * Its content decodes that argument from the back stack entry and shows WorkoutShareScreen with
 * it.
 */
package share

import androidx.compose.runtime.Composable
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import androidx.navigation.NavBackStackEntry
import app.ui.connectivity.ComposableRouteContent
import Nh.WorkoutComplete
import app.ui6.WorkoutShareScreen
import app.ui6.navTypeOf

object WORKOUT_SHARE : SerializableRoute<WorkoutComplete>(
    path = "workout_share",
    argType = TypedArgType(navTypeOf(WorkoutComplete::class))
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        val completeSession = decodeArgs()
        WorkoutShareScreen(completeSession)
    }
}
