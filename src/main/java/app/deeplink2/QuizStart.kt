/*
 * Serializable DeeplinkTarget singleton carrying no parameters; one instance serves every use.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object QuizStart : LaunchSource.DeeplinkTarget()
