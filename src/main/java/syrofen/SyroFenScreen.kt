/*
 * Registers a navigation route named SyroFen_screen whose WorkoutPoint argument is encoded with a
 * kotlinx.serialization serializer, and renders it by passing the decoded arguments to
 * ViewModelScreen.
 */
package syrofen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.WorkoutPoint
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ViewModelScreen
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

object SyroFenScreen :
    NavRoute.SerializableRoute<WorkoutPoint>(
        "SyroFen_screen",
        TypedArgType(serializer<WorkoutPoint>()),
    ),
    ComposableRouteContent {

    /**
     * typedArgs reads the WorkoutPoint back from this back stack entry.
     */
    @Composable
    override fun NavBackStackEntry.Content() = ViewModelScreen(typedArgs(this))
}
