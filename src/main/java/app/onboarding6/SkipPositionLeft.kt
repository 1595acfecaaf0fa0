package app.onboarding6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single shared instance whose position value is always the literal "left".
 */
@Serializable
@SerialName("com.bralerio.onboarding.domain.model.screen_config.SkipPositionLeft")
object SkipPositionLeft : SkipPosition("left")
