/*
 * A navigation event that carries the destination to navigate to.
 */
package navigation

import app.navigation.compose.Destination

data class UpdateDestination(
    val destinationNavigator: Destination,
) : NavigationEvent
