/*
 * Parameterless DeeplinkTarget, serializable as an object with no elements.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object RateUs : LaunchSource.DeeplinkTarget()
