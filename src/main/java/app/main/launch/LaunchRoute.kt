package app.main.launch

import app.navigation.compose.NavRoute

/** The routes of the main screen's launch: START is where the main navigation begins. */
object LaunchRoute {
    object START : NavRoute.PathRoute("launch_start")
}
