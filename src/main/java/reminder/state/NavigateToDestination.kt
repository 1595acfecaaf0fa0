/*
 * Reminder action asking to navigate to the given destination. It is a plain class, not a data
 * class, so it compares by identity.
 */
package reminder.state

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) : ReminderAction
