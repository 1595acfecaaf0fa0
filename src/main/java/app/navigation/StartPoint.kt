package app.navigation

/** Where a workout is started from: the same constants as [NavigationRoute]. */
typealias StartPoint = NavigationRoute
