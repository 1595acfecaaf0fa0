/*
 * Effect that carries a navigation destination out of the state holder.
 */
package workout2

import app.mvi.StateEffect
import app.navigation.compose.Destination

class ForwardingDestination(val destination: Destination) : StateEffect
