/*
 * Serializable ScreenState singleton with no fields, so every use shares one instance.
 */
package app.nps2

import kotlinx.serialization.Serializable

@Serializable
object NpsDismissed : ScreenState()
