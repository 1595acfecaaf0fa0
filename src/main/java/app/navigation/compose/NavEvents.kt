package app.navigation.compose

/** A view model's navigator; the player's quiz gate is one (NavigationCheckJob casts it back). */
interface NavEvents
