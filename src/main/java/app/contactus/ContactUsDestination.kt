/*
 * Registers the contact-us route at a default path with no deep links and renders ContactUsScreen
 * as its content; the companion's instance is the shared route object.
 */
package app.contactus

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ContactUsScreen

class ContactUsDestination(
    path: String = "contact_us_screen",
    deepLinks: List<String>? = null,
) : NavRoute.PathRoute(path, deepLinks), ComposableRouteContent {
    companion object {
        val instance = ContactUsDestination()
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        ContactUsScreen()
    }
}
