package onboarding4

import app.color.ScreenModel
import app.onboarding.flow.OnboardingStep
import app.onboarding6.EmptyScreenConfig
import app.onboarding6.LegacyScreenConfig
import app.onboarding6.ScreenConfig
import kotlinx.serialization.Serializable

@Serializable
data class ScreenData(
    val screen: OnboardingStep,
    val version: Int,
    val isPayment: Boolean,
    val isSkippable: Boolean,
    val products: List<String>?,
    val screenConfig: ScreenConfig,
    val screenId: String = screen.id
) : ScreenModel {

    /**
     * Throws IllegalStateException when screenConfig is not a T; the message names the class
     * actually held.
     */
    inline fun <reified T : ScreenConfig> requireScreenConfig(): T {
        val body = screenConfig as? T
        body ?: error("unexpected config class. Expected: ${screenConfig::class.simpleName}")
        return body
    }

    fun buildScreenKey(): String? {
        val scrId = screenId ?: return null
        // Version 0 or below adds no suffix: "intro", version 2, skippable gives "intro_2_skip";
        // version 0, not skippable gives "intro".
        val strVersion = if (version > 0) "_$version" else ""
        val strSkippable = if (isSkippable) "_skip" else ""
        return "$scrId$strVersion$strSkippable"
    }

    fun getActualScreenConfig(): LegacyScreenConfig? {
        val body = screenConfig
        // EmptyScreenConfig means no config and maps to null; any other non-legacy config throws
        // below.
        if (body == EmptyScreenConfig.INSTANCE) {
            return null
        }
        check(body is LegacyScreenConfig) { "use getActualScreenConfig with class ${screenConfig::class.simpleName}" }
        return body
    }

    /**
     * Only legacy configs carry video fields; each map value may itself be null.
     */
    fun toVideoParams(): Map<String, Any?>? = when (screenConfig) {
        is LegacyScreenConfig -> {
            mapOf(
                "videoLink" to screenConfig.videoLink,
                "videoLinkMale" to screenConfig.videoLinkMale,
                "productTitle" to screenConfig.productTitle?.key
            )
        }
        else -> {
            null
        }
    }
}
