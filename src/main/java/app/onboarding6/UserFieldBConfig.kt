/*
 * Holds one Modification choice among four styles and exposes UserFieldBConfigSerializer through
 * the companion. A second constructor takes a mask of decoded elements plus a nullable value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public data class UserFieldBConfig(
  public val modification: UserFieldBConfig.Modification,
) : ScreenConfig {
  // Used by the serializer; fails unless the element was decoded.
  public constructor(
    seen1: Int,
    modification: UserFieldBConfig.Modification?,
    marker: SerializationConstructorMarker?,
  ) : this(
    modification.also {
      // The mask is checked before the !! below, so seen1 = 0 raises a missing-field error rather
      // than a NullPointerException; if bit 1 is set but the value is null, the !! throws instead.
      // The marker parameter is not read.
      if (1 != (seen1 and 1)) {
        throwMissingFieldException(seen1, 1, UserFieldBConfigSerializer.descriptor)
      }
    }!!,
  )

  public enum class Modification(
    public override val key: kotlin.String,
  ) : KeyedOption {
    DEFAULT("default"),
    WHITE_COLOR("white_color"),
    COLORFUL("colorful"),
    COLORED_STROKE("colored_stroke"),
  }

  public companion object {
    @kotlin.jvm.JvmField
    internal val childSerializers: kotlin.Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.UserFieldBConfig.Modification", Modification.values()))

    public fun serializer(): KSerializer<UserFieldBConfig> = UserFieldBConfigSerializer
  }
}
