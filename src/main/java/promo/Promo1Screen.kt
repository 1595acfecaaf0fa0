package promo

import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui6.BackStackEntry
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

/**
 * Route arguments use the serializer generated for Promo1ScreenArgs, so every field must stay
 * serializable.
 */
object Promo1Screen : NavRoute.SerializableRoute<Promo1ScreenArgs, Nothing>(
    route = "promo_1",
    argsType = TypedArgType(serializer(typeOf<Promo1ScreenArgs>()))
), ComposableRouteContent {

    @Composable
    override fun BackStackEntry.Content() {
        val args = decodeArgs()
        showDetail(args.promoSource, args.startDestinationPaywall)
    }
}
