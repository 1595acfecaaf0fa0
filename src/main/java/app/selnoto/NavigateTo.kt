/*
 * A one-shot screen effect asking the UI to navigate to the given destination.
 */
package app.selnoto

import app.navigation.compose.Destination

class NavigateTo(
    val destination: Destination,
) : ScreenEvent
