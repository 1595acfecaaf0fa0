/*
 * Serializable DeeplinkTarget singleton with no fields; equality here is identity.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object ZenlaTo : LaunchSource.DeeplinkTarget()
