/*
 * Carries one Destination as a StateEffect.
 */
package app.meet

import app.mvi.StateEffect
import app.navigation.compose.Destination

class NavigationDestinationHolder(val destination: Destination) : StateEffect
