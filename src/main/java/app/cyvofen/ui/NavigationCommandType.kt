package app.cyvofen.ui

/** What the first-practice tutorial's effects carry: a navigation step run on the screen's controller. */
typealias NavigationCommand = app.navigation.compose.Destination
