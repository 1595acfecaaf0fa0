/*
 * Stateless serializable DeeplinkLaunch object; every reference is the same instance.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object SignInDeeplink : LaunchSource.DeeplinkLaunch()
