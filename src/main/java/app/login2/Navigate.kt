/*
 * Login effect that asks the screen to navigate to a destination.
 */
package app.login2

import app.login.model.LoginEffect
import app.navigation.compose.Destination

data class Navigate(val destination: Destination) : LoginEffect
