/*
 * Event marker that carries the Destination to navigate to.
 */
package app.contactus2

import app.navigation.compose.Destination

class NavigateToDestination(
    val destination: Destination
) : WebViewMarker
