package app.instructor

import app.navigation.compose.NavRoute

/** The route of the meet-your-instructor screen. */
object MeetInstructorRoute : NavRoute.PathRoute("MeetInstructor_screen")
