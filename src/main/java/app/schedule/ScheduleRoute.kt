package app.schedule

import app.navigation.compose.NavRoute

/** The route of the practice schedule screen. */
object ScheduleRoute : NavRoute.PathRoute("Schedule_screen")
