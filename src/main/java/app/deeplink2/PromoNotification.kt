/*
 * Fieldless serializable LaunchSource singleton; as a data object it is equal only to itself.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object PromoNotification : LaunchSource()
