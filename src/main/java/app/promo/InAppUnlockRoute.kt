/*
 * Registers a route at the path in_app_unlock whose single argument is a StartDestinationPaywall,
 * encoded with its kotlinx.serialization serializer. It renders that argument's screen from the
 * back stack entry.
 */
package promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.paywall.model.StartDestinationPaywall
import kotlinx.serialization.serializer

object InAppUnlockRoute : SerializableRoute<StartDestinationPaywall>(
    path = "in_app_unlock",
    argType = TypedArgType(
        serializer = serializer<StartDestinationPaywall>()
    )
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // decodeArgs rebuilds the StartDestinationPaywall stored in this entry. The composer and a
        // changed mask of 0 are passed to the render call explicitly.
        SettingsScreen.render(
            decodeArgs(), currentComposer, 0
        )
    }
}
