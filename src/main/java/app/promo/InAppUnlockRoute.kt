package promo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.paywall.model.StartDestinationPaywall
import app.theme.ExtendedColors

/**
 * The route "in_app_unlock" carries one StartDestinationPaywall argument, encoded with the
 * serializer built for that class.
 */
object InAppUnlockRoute : SerializableRoute<StartDestinationPaywall>(
    baseRoute = "in_app_unlock",
    type = TypedArgType(
        serializer = ExtendedColors.serializerForKType(
            kClass = StartDestinationPaywall::class
        )
    )
), ComposableRouteContent {
    @Composable
    override fun ColumnScope.Content() {
        // The paywall destination comes from this route's own argument.
        SettingsScreen.render(
            startDestinationPaywall = args()
        )
    }
}
