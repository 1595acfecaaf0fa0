package app.ui5

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation.WorkoutPoint
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.serializer

/**
 * The workout player's route. Its argument is the WorkoutPoint the workout opens with, encoded
 * with its kotlinx serializer; Content reads it back and draws the player screen.
 */
object OblaNiaDestination :
    NavRoute.SerializableRoute<WorkoutPoint>(
        "OblaNia_screen",
        TypedArgType(serializer<WorkoutPoint>()),
    ),
    ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() = VideoScreen(decodeArgs())

    /** [beforeLaunch] sets up the navigation options (e.g. popUpTo) before the player opens. */
    fun navigateWithAction(
        navController: NavController,
        args: WorkoutPoint,
        beforeLaunch: NavOptionsBuilder.() -> Unit,
    ) = navigate(navController, args, beforeLaunch)
}
