/*
 * Serializable DeeplinkTarget object that holds no state; all uses share one instance.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object Reminders : LaunchSource.DeeplinkTarget()
