/*
 * Defines a serializable navigation route that carries a ProgramKind. When the route is shown, it
 * decodes the kind from the back stack entry and renders ViewModelScreen for it. The shared
 * instance uses the route name series_branch_welcome_screen.
 */
package app.program.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.program.ProgramKind
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelScreen
import kotlinx.serialization.serializer

class SeriesBranchWelcomeScreen(
    route: String,
    args: TypedArgType<ProgramKind>,
) : NavRoute.SerializableRoute<ProgramKind>(route, args), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {

        val kind = decodeArgs(this)

        ViewModelScreen(kind)

    }

    companion object {

        val seriesBranchWelcome = SeriesBranchWelcomeScreen(
            route = "series_branch_welcome_screen",
            args = TypedArgType(serializer<ProgramKind>()),
        )

    }

}
