package app.consent.api

import destinations.NavigationCommand

/** Asks the screen to run [destination] on its nav controller. */
class NavigateEffect(@JvmField val destination: NavigationCommand) : ScreenEffect
