/*
 * A navigation event that carries a new bottom navigation tab config.
 */
package navigation

data class UpdateBottomNavigationTabConfig(
    val bottomNavigationTabConfig: BottomNavigationTabConfig
) : NavigationEvent
