package tutorial.action

import app.mvi.StateEffect
import app.navigation.compose.Destination

/**
 * Sealed, so a when over these effects must cover each subclass.
 */
sealed class NavigationAction : StateEffect {
    /**
     * Navigate to a specific [Destination].
     */
    class NavigateTo(val destination: Destination) : NavigationAction()
}
