package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.ArgumentRoute
import app.navigation.compose.ObmeTiaRoute
import app.navigation.compose.ResultRoute

object SavasanaSettingsDestination : ArgumentRoute(
    name = "plan_settings_savasana",
), ResultRoute<Boolean>, ObmeTiaRoute {
    /**
     * The flag is a required Boolean argument and is read back under the same key in Content.
     */
    override val args: List<NamedNavArgument>
        get() = listOf(
            navArgument("arg_savasana_enabled") {
                type = NavType.BoolType
            }
        )

    @Composable()
    override fun NavBackStackEntry.Content() {
        // A missing bundle fails with this message instead of defaulting the flag to false.
        val bundle = checkNotNull(arguments) {
            "arg_savasana_enabled should be provided"
        }
        SavasanaSettingsScreen(bundle.getBoolean("arg_savasana_enabled"))
    }

    /**
     * Only "true", in any letter case, decodes to true. Any other string decodes to false.
     */
    override fun decodeResult(result: String): Boolean = result.toBoolean()

    override fun encodeResult(value: Boolean): String = value.toString()
}
