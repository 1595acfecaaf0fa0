/*
 * Serializable LaunchSource singleton with no fields, unlike the series targets that carry a
 * seriesId.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object RetenoNotification : LaunchSource()
