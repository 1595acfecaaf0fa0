/*
 * Registers the "reminders" navigation route, whose argument is a ReminderScreenState encoded with
 * its kotlinx serializer. When the route is shown, the back stack entry's arguments are decoded
 * back to that state and handed to TabScreen.
 */
package app.reminders

import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui6.TabScreen
import androidx.compose.runtime.Composable
import kotlinx.serialization.serializer
import reminder.state.ReminderScreenState
import kotlin.reflect.typeOf

internal object RemindersDestination : NavRoute.SerializableRoute<ReminderScreenState>(
    "reminders",
    TypedArgType(serializer<ReminderScreenState>()),
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        TabScreen(decodeArgs(this))
    }
}
