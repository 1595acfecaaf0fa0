package app.navigation

/** The same local as [app.navigation.compose.LocalNavController], under the name the host code imports. */
val LocalNavController = app.navigation.compose.LocalNavController
