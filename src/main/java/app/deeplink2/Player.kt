/*
 * Serializable DeeplinkTarget without fields, so encoding it carries no values.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object Player : LaunchSource.DeeplinkTarget()
