package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sensitive-zones screen's config: which body model it draws ("modification"). */
@Serializable
@SerialName("com.bralerio.onboarding.domain.model.screen_config.SensitiveZonesScreenConfig")
data class SensitiveZonesScreenConfig(@JvmField val model: Model) : ScreenConfig {

  /** Encoded by constant name; [key] is the screen-config value (GENERAL when unknown). */
  enum class Model(override val key: String) : KeyedOption {
    GENERAL("general"),
    CHAIR("chair"),
  }
}

/** ScreenConfig's serializer list names this object. */
object SensitiveZonesScreenConfigSerializer : KSerializer<SensitiveZonesScreenConfig> by SensitiveZonesScreenConfig.serializer()
