package quiz

import app.mvi.StateEffect
import app.navigation.compose.Destination

/**
 * A plain class, so two effects with the same destination never compare equal.
 */
class NavigateDestination(val destination: Destination) : StateEffect
