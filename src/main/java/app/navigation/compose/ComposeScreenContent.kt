package app.navigation.compose

/** A route that draws its own screen, under the name the practice duration route uses. */
typealias ComposeScreenContent = app.ui.connectivity.ComposableRouteContent
