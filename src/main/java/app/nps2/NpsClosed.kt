/*
 * Serializable screen state that submitScore navigates to when consentFlow is false.
 */
package app.nps2

import kotlinx.serialization.Serializable

@Serializable
object NpsClosed : ScreenState()
