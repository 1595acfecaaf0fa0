/*
 * Navigation route for the first workout preview. It carries a single string argument that holds
 * the preview arguments as JSON, and it renders the preview screen with the decoded value.
 */
package app.workout.preview

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute
import app.training.WbPreviewArguments
import app.ui.connectivity.ComposableRouteContent
import app.ui6.throwMissingArgument
import kotlinx.serialization.json.Json

object BrideLixPreview : NavRoute.ArgumentRoute("first_workout_preview"), ComposableRouteContent {
    /**
     * Declared as a string type so the JSON text can ride in the back stack entry unchanged.
     */
    override fun navArguments(): List<NamedNavArgument> =
        listOf(navArgument("arg_arguments") { type = NavType.StringType })

    @Composable
    override fun NavBackStackEntry.Content() {
        // The preview arguments travel as a JSON string in the back stack entry
        val argumentsJson = arguments?.getString("arg_arguments") ?: throwMissingArgument("arg_arguments")
        // Malformed JSON, or JSON that does not match WbPreviewArguments, makes decoding throw
        // during composition.
        BrideLixPreviewScreen(Json.decodeFromString(WbPreviewArguments.serializer(), argumentsJson))
    }
}
