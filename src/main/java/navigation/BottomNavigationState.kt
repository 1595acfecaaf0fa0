/*
 * Holds the bottom navigation state: whether the launch came from a deep link, whether a next
 * screen is awaited, and the optional tab config.
 */
package navigation

import app.mvi.StateSignal

data class BottomNavigationState(
    val isLaunchFromDeeplink: Boolean,
    val awaitNextScreen: Boolean,
    val bottomNavigationTabConfig: BottomNavigationTabConfig?
) : StateSignal {

    companion object {
        /**
         * This is the starting state, with both flags false and no tab config.
         */
        val Default = BottomNavigationState(
            isLaunchFromDeeplink = false,
            awaitNextScreen = false,
            bottomNavigationTabConfig = null
        )
    }
}
