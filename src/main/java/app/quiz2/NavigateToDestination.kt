/*
 * Quiz event marker that carries the Destination to navigate to.
 */
package app.quiz2

import app.navigation.compose.Destination

class NavigateToDestination(
    val destination: Destination
) : QuizEventMarker
