package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The problem-zones (B) screen's config: its question variant ("modification"). */
@Serializable
@SerialName("com.bralerio.onboarding.domain.model.screen_config.ProblemZonesBScreenConfig")
data class ProblemZonesBScreenConfig(val modification: Modification) : ScreenConfig {

  /** Encoded by constant name; [key] is the screen-config value (the first one when unknown). */
  enum class Modification(override val key: String) : KeyedOption {
    COLUMN_1("1_column"),
    COLUMNS_2("2_columns"),
  }
}

/** ScreenConfig's serializer list names this object. */
object ProblemZonesBScreenConfigSerializer : KSerializer<ProblemZonesBScreenConfig> by ProblemZonesBScreenConfig.serializer()
