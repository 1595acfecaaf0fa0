package app.onboarding6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a screen's skip button sits: [SkipPositionLeft], [SkipPositionRight], or any other key kept
 * raw as [SkipPositionOther]. [key] is the screen-config value it was read from.
 */
@Serializable
@SerialName("com.bralerio.onboarding.domain.model.screen_config.SkipPosition")
sealed class SkipPosition(val key: String)
