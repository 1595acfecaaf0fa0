package app.program

import app.mvi.StateEffect
import app.navigation.compose.Destination

/**
 * A [StateEffect] carrying a [Destination].
 */
class DestinationHolder(val destination: Destination) : StateEffect
