/*
 * The single serializable SkipPosition instance, built with the fixed value "right".
 */
package app.onboarding6

import kotlinx.serialization.Serializable

@Serializable
object SkipPositionRight : SkipPosition("right")
