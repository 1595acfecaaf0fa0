package app.main.nav

import app.navigation.compose.NavRoute

/**
 * The route pattern a screen is registered under, read as a property (SignUpEmailScreen.route) the
 * way NavigateOnEmitCollectorB reads it.
 */
internal val NavRoute.route: String
    get() = route()
