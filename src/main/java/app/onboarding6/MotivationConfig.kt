@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** The motivation screen's config: which set of options it shows ("options_motivation"). */
data class MotivationConfig(val options: MotivationOption) : ScreenConfig {

  /** Encoded by constant name; [key] is the screen-config value. */
  enum class MotivationOption(override val key: String) : KeyedOption {
    DEFAULT("default"),
  }

  companion object {
    /** Read by MotivationConfigSerializer at index 0. */
    val childSerializers: Array<KSerializer<*>> = arrayOf(
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.MotivationConfig.MotivationOption",
            MotivationOption.values()),
    )

    fun serializer(): KSerializer<MotivationConfig> = MotivationConfigSerializer
  }
}
