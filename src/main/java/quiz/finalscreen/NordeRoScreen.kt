package quiz.finalscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteMarker
import app.navigation.compose.Route
import app.navigation.compose.SerializableRoute
import app.nordero.NordeRoArgs
import quiz.finalscreen.NordeRoScreen
import kotlinx.serialization.serializer

/**
 * The route's serializer is for NordeRoArgs, so the args read back in Content are expected to be
 * that type.
 */
object NordeRoRoute : Route.Screen(
    "quiz_final_screen",
    SerializableRoute(serializer<NordeRoArgs>())
), RouteMarker {

    @Composable
    override fun NavBackStackEntry.Content() {
        // The cast throws ClassCastException if the entry carries any other args type.
        NordeRoScreen(args(this) as NordeRoArgs)
    }
}
