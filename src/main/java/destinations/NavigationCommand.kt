package destinations

import app.navigation.compose.Destination

/** A navigation step that a view model sends to its screen, which runs it on the nav controller. */
typealias NavigationCommand = Destination
