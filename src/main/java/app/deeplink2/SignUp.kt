/*
 * Serializable DeeplinkLaunch singleton without parameters, encoded with no elements.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object SignUp : LaunchSource.DeeplinkLaunch()
