package navigation

import app.navigation2.NavTab

/** The tabs the bottom navigation bar shows. */
data class BottomNavigationTabConfig(val tabs: List<NavTab>)
