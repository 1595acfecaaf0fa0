/*
 * One-shot UI event carrying the destination to navigate to.
 */
package app.ui.state

import app.navigation.compose.Destination

class NavigateEvent(val destination: Destination) : UiEvent
