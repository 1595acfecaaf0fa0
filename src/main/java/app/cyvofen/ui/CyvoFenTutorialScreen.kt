/*
 * Registers a navigation route whose WbPreviewArguments travel encoded with their serializer, and
 * draws the screen from the back-stack entry by decoding those arguments and passing them to
 * ImageOptionsScreen.
 */
package app.cyvofen.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.training.WbPreviewArguments
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ImageOptionsScreen
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

object CyvoFenTutorialScreen : NavRoute.SerializableRoute<WbPreviewArguments>(
    "first_practice_tutorial_screen",
    TypedArgType(WbPreviewArguments.serializer())
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val args = decodeArgs()
        ImageOptionsScreen(args, null)
    }
}
