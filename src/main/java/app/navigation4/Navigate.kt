/*
 * A notifications rationale effect that carries the destination to navigate to.
 */
package app.navigation4

import app.navigation.compose.Destination

data class Navigate(
    val destination: Destination,
) : NotificationsRationaleEffect
