/*
 * Serializable DeeplinkLaunch singleton with no fields; its toString prints its name.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object SignIn : LaunchSource.DeeplinkLaunch()
