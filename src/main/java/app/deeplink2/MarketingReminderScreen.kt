/*
 * Serializable DeeplinkTarget with no data; one shared instance stands for it.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object MarketingReminderScreen : LaunchSource.DeeplinkTarget()
