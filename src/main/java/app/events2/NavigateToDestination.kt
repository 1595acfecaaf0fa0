/*
 * Sealed marker for one-off UI side effects, including navigation to a destination.
 */
package app.events2

import app.navigation.compose.Destination

sealed interface UiEvent : app.mvi.SideEffect

class NavigateToDestination(val destination: Destination): UiEvent
