/*
 * Settings effect holding a Destination; as a plain class, it compares by identity.
 */
package app.settings.items

import app.navigation.compose.Destination

internal class OpenDestination(val destination: Destination) : SettingsEffect
