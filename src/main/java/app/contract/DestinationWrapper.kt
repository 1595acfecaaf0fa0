/*
 * Wraps a Destination so it can be emitted as a StateEffect.
 */
package app.contract

import app.navigation.compose.Destination
import app.mvi.StateEffect

class DestinationWrapper(
    val destination: Destination,
) : StateEffect
