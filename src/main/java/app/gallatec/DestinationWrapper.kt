/*
 * Wraps a navigation Destination so it can be emitted as a SideEffect.
 */
package app.gallatec

import app.mvi.SideEffect
import app.navigation.compose.Destination

class DestinationWrapper(
    val destination: Destination,
) : SideEffect
