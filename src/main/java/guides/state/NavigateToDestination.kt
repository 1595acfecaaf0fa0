package guides.state

import app.navigation.compose.Destination

/**
 * Navigates to [destination].
 */
internal class NavigateToDestination(
    val destination: Destination
) : PlaybackViewModel
