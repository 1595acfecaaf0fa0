package app.main.launch

import app.navigation5.HomeRoute

/**
 * The routes of the main screen's launch: START is where the main navigation begins, the main
 * screen with its bottom navigation; what the launch sequence resolves opens over it.
 */
object LaunchRoute {
    val START: HomeRoute get() = HomeRoute
}
