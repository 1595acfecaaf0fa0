/*
 * A feature contract message carrying the destination the screen should navigate to.
 */
package app.feature2

import app.navigation.compose.Destination

class NavigateToDestination(val destination: Destination) :
    FeatureContract
