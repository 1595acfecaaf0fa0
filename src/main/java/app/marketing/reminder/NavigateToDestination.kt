/*
 * Event asking the screen to navigate to the carried destination.
 */
package app.marketing.reminder

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) :
    NotificationPermissionEvent
