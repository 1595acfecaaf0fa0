/*
 * Navigation route for the plan confirmation dialog. Its arguments travel as Args, encoded and
 * decoded with the kotlinx serializer. When shown, it decodes Args from the back-stack entry and
 * shows ObmeTiaScreen with the plan and source. The private constructor leaves the companion's
 * single instance as the only way to reach this route.
 */
package app.settings.plan

import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal class ObmeTiaConfirmDialog private constructor() : SerializableRoute<Args>(
    path = "plan_settings_confirm_selected_plan_dialog",
    argType = TypedArgType(Args::class.serializer()),
) , ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        // The cast throws if the decoded arguments are not Args.
        val args = decodeArgs(this) as Args
        ObmeTiaScreen(
            planType = args.selectedPlan,
            source = args.source,
        )
    }

    companion object {
        val route = ObmeTiaConfirmDialog()
    }
}
