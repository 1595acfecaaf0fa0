/*
 * Serializable LaunchSource singleton with no fields; a data object gives it a readable toString.
 */
package app.deeplink2

import kotlinx.serialization.Serializable

@Serializable
data object FeedbackQuickAction : LaunchSource()
