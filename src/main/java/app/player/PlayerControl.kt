package app.player

/** The player's controls a tutorial step points at. */
typealias PlayerControl = app.tutorial.Screen
