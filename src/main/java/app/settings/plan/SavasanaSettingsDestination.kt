/*
 * Savasana setting route that takes one required boolean navigation argument and exchanges a
 * boolean result as text.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.NavController
import app.navigation.compose.NavRoute.ArgumentRoute
import app.ui.connectivity.ComposableRouteContent as ObmeTiaRoute
import app.navigation.compose.ResultObserver as ResultRoute

object SavasanaSettingsDestination : ArgumentRoute(
    route = "plan_settings_savasana",
), ResultRoute, ObmeTiaRoute {
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("arg_savasana_enabled") {
                type = NavType.BoolType
            }
        )

    @Composable()
    override fun NavBackStackEntry.Content() {
        // The entry's arguments Bundle is null when none was passed; getBoolean returns false if
        // the key is missing.
        val bundle = checkNotNull(arguments) {
            "arg_savasana_enabled should be provided"
        }
        SavasanaSettingsScreen(bundle.getBoolean("arg_savasana_enabled"))
    }

    /**
     * toBoolean yields true only for "true" in any letter case, so every other string reads as
     * false.
     */
    override fun loadResult(result: String): Boolean = result.toBoolean()

    /**
     * A null value is written as "null", which loadResult then reads as false.
     */
    override fun encodeResult(value: Any?): String = value.toString()
}
