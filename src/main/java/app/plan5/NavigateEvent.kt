/*
 * SideEffect carrying the Destination to go to; as a plain class it compares by identity, not by
 * value.
 */
package app.plan5

import app.navigation.compose.Destination

class NavigateEvent(val destination: Destination) : SideEffect
