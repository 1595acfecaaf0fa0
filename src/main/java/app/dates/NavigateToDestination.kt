/*
 * Selectable event that asks for navigation to the carried Destination.
 */
package app.dates

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) : Selectable
