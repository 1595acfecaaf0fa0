/*
 * Navigation route for the workout preview screen that carries its whole WbPreviewArguments as one
 * JSON string argument. navigate encodes the arguments under the key that navArguments declares as
 * a string type, and Content decodes that same key before rendering Screen, so the key and
 * serializer on both sides must stay in step.
 */
package app.exercise.ui

import app.navigation.compose.ArgumentRoute
import app.ui.connectivity.ComposableRouteContent
import app.training.WbPreviewArguments
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlinx.serialization.json.Json

object WorkoutPreviewDestination : ArgumentRoute("wb_workout_preview"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val value = remember {
            // A missing argument fails fast with an IllegalStateException instead of showing an
            // empty screen.
            val arg = checkNotNull(arguments?.getString("arg_arguments")) {
                "arguments is not specified"
            }
            Json.decodeFromString(
                deserializer = WbPreviewArguments.serializer(),
                string = arg
            )
        }
        Screen(arguments = value)
    }

    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument("arg_arguments") { type = NavType.StringType }
        )
    }

    fun navigate(navController: NavController, arguments: WbPreviewArguments) {
        val arg = Json.encodeToString(
            serializer = WbPreviewArguments.serializer(),
            value = arguments
        )
        navigate(
            navController,
            Pair("arg_arguments", arg)
        )
    }
}
