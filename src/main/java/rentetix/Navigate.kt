/*
 * Effect carrying the Destination to navigate to, kept as a property.
 */
package rentetix

import app.navigation.compose.Destination

class Navigate(s: String? = null, val destination: Destination): Effect
