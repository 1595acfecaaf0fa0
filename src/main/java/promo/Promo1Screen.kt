/*
 * Declares the navigation route at path promo_1, whose arguments are a Promo1ScreenArgs encoded
 * with its kotlinx serializer. When the route is shown, Content decodes those arguments from the
 * back stack entry. It then passes the promo source and the start paywall destination to
 * DetailScreen.showDetail along with the current composer.
 */
package promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

object Promo1Screen : NavRoute.SerializableRoute<Promo1ScreenArgs>(
    path = "promo_1",
    argType = TypedArgType(serializer(typeOf<Promo1ScreenArgs>()) as KSerializer<Promo1ScreenArgs>)
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val args = decodeArgs()
        DetailScreen.showDetail(args.promoSource, args.startDestinationPaywall, currentComposer, 0)
    }
}
