package app.cyvofen.ui

import app.environment.AppEnvironment
import app.main.launch.LaunchRoute

/** The route of the main screen (the bottom navigation and its tabs) in the main navigation graph. */
val AppEnvironment.homeRoute: String get() = LaunchRoute.START.route()
