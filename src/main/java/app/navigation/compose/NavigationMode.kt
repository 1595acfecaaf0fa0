package app.navigation.compose

/** How [NavRoute.navigate] places the route's entry: over the current one ([Dialog]) or in its place ([POP_CURRENT]). */
enum class NavigationMode { Dialog, POP_CURRENT }
