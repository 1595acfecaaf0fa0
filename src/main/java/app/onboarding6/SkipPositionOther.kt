/*
 * Serializable SkipPosition that carries any string, passed straight to the SkipPosition
 * constructor.
 */
package app.onboarding6

import kotlinx.serialization.Serializable

@Serializable
data class SkipPositionOther(val other: String) : SkipPosition(other)
