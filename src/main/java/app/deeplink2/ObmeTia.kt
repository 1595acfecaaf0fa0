/*
 * Stateless DeeplinkTarget singleton that can be serialized; its toString is simply its name.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object ObmeTia : LaunchSource.DeeplinkTarget()
