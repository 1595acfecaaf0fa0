/*
 * Navigation route whose argument is a serialized WorkoutPoint, shown by decoding that argument
 * from the back stack entry and passing it to the screen scaffold.
 */
package app.scanner.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.WorkoutPoint
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui.interaction.ScreenScaffold

object BigScreenSetupScreen : SerializableRoute<WorkoutPoint>("BigScreenSetup_screen", TypedArgType(WorkoutPoint.serializer())), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        // decodeArgs reads this entry's argument through the route's TypedArgType, and the result
        // is cast to WorkoutPoint.
        ScreenScaffold(decodeArgs(this) as WorkoutPoint)
    }
}
