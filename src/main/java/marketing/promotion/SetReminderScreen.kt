/*
 * Navigation route under the path "MarketingSetReminder_screen"; for any back-stack entry, its
 * content is ReminderContent.
 */
package marketing.promotion

import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute.PathRoute
import androidx.navigation.NavBackStackEntry
import app.ui.connectivity.ComposableRouteContent

object SetReminderScreen : PathRoute("MarketingSetReminder_screen"), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        ReminderContent()
    }
}
