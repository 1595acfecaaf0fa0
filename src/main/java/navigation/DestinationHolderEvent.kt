/*
 * Carries a navigation destination as a one-off state effect rather than as stored state.
 */
package navigation

import app.mvi.StateEffect
import app.navigation.compose.Destination

class DestinationHolderEvent(
    val destination: Destination,
) : StateEffect
