package app.consent2

/** A navigation step chosen by its kind; the same kind-switched [app.navigation.compose.Destination] as the promotion screens'. */
typealias NavDestinationAction = marketing.promotion.NavigationAction
