package app.quiz3

import app.mvi.StateEffect
import app.navigation.compose.Destination

/**
 * Wraps a navigation destination as a one-off effect. It is not a data class,
 * so two effects with the same destination are not considered equal.
 */
class NavDestinationWrapper(val destination: Destination) : StateEffect
