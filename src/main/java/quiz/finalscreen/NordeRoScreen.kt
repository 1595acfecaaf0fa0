package quiz.finalscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.SerializableRoute
import app.nordero.NordeRoArgs
import kotlinx.serialization.serializer

/**
 * The route's serializer is for NordeRoArgs, so the args read back in Content are expected to be
 * that type.
 */
object NordeRoRoute : SerializableRoute<NordeRoArgs>(
    "quiz_final_screen",
    TypedArgType(serializer<NordeRoArgs>())
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        // The cast throws ClassCastException if the entry carries any other args type.
        NordeRoScreen(decodeArgs(this) as NordeRoArgs)
    }
}
