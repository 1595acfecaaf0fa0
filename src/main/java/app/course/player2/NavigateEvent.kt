/*
 * Player action that asks for navigation to the given destination.
 */
package app.course.player2

import app.navigation.compose.Destination

class NavigateEvent(val destination: Destination): PlayerAction
