/*
 * Effect that asks the screen to navigate to the given Destination.
 */
package app.mellera

import app.navigation.compose.Destination

class NavigateToDestination(
    val destination: Destination,
) : MelleRaEffect
