/*
 * Navigation event that holds a target Destination; as a plain class, two instances are equal only
 * if they are the same object.
 */
package app.account2

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) : NavigationEventSink
