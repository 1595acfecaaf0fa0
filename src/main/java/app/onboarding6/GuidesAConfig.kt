/*
 * Wraps a single Modification choice, an enum whose entries carry a KeyedOption key string, as a
 * screen configuration. The serializer passes a one-bit mask to the secondary constructor. That
 * constructor throws a missing-field error when bit 1 is clear and otherwise unwraps the decoded
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import options.KeyedOption

@OptIn(InternalSerializationApi::class)
public data class GuidesAConfig(
  public val modification: GuidesAConfig.Modification,
) : ScreenConfig {
  // Used by the serializer; fails unless the element was decoded.
  public constructor(
    seen: Int,
    modification: GuidesAConfig.Modification?,
    marker: SerializationConstructorMarker?,
  ) : this(
    kotlin.run {
      // A mask of 0, as from a structure with no elements, fails here before the !! is reached.
      if (1 != (seen and 1)) {
        throwMissingFieldException(seen, 1, GuidesAConfigSerializer.descriptor)
      }
      modification!!
    },
  )

  public enum class Modification(
    override val key: String,
  ) : KeyedOption {
    FAT_BURN_NUTRITION("fat_burn_nutrition"),
    NUTRITION_SLEEP("nutrition_sleep");
  }

  public companion object {
    public fun serializer(): KSerializer<GuidesAConfig> = GuidesAConfigSerializer

    /**
     * One entry, matching the descriptor's single element at index 0.
     */
    public val serializers: Array<KSerializer<*>> =
        arrayOf(createSimpleEnumSerializer<GuidesAConfig.Modification>(
        "com.bralerio.onboarding.domain.model.screen_config.GuidesAConfig.Modification",
        Modification.values())
    )
  }
}
