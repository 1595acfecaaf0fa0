/*
 * Feedback event whose only data is the Destination to navigate to.
 */
package ui.complete

import app.navigation.compose.Destination

class NavigationEvent(val destination: Destination) : FeedbackListener
