package marketing.promotion

import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute.PathRoute
import app.navigation.host.DestinationScope
import app.ui.connectivity.ComposableRouteContent

/**
 * The route key names this screen; its content is the shared reminder flow in ReminderContent.
 */
object SetReminderScreen : PathRoute("MarketingSetReminder_screen"), ComposableRouteContent {

    @Composable
    override fun DestinationScope.Content() {
        ReminderContent()
    }
}
