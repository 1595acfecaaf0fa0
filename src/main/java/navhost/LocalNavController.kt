package navhost

/** The same local as [app.navigation.compose.LocalNavController]. */
val LocalNavController = app.navigation.compose.LocalNavController
