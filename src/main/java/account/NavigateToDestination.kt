/*
 * Carries one Destination, typed as a UnitsListener.
 */
package account

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) : UnitsListener
