/*
 * Wraps a single Title choice, whose entries carry a key string and a title resource id, as a
 * screen configuration. Its serializer hands over a one-bit mask. The secondary constructor throws
 * a missing-field error when bit 1 is clear before unwrapping the decoded title.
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
public data class HappyWeightConfig(
  public val title: HappyWeightConfig.Title,
) : ScreenConfig {
  // Used by the serializer; fails unless the element was decoded.
  public constructor(
    seen: Int,
    title: HappyWeightConfig.Title?,
    marker: SerializationConstructorMarker?,
  ) : this(
    kotlin.run {
      // seen of 1 passes; 0 means no title element was read.
      if (1 != (seen and 1)) {
        throwMissingFieldException(seen, 1, HappyWeightConfigSerializer.descriptor)
      }
      title!!
    },
  )

  /**
   * Each entry exposes its key through KeyedOption and carries its own title resource id.
   */
  public enum class Title(
    override val key: String,
    public val titleRes: Int,
  ) : KeyedOption {
    HAPPY_WEIGHT("happy_weight", 2131887186),
    BODY_IMAGE("body_image", 2131887187);
  }

  public companion object {
    public fun serializer(): KSerializer<HappyWeightConfig> = HappyWeightConfigSerializer

    /**
     * Index 0 holds the Title enum serializer used for the descriptor's only element.
     */
    public val serializers: Array<KSerializer<*>> =
        arrayOf(createSimpleEnumSerializer<HappyWeightConfig.Title>(
        "com.bralerio.onboarding.domain.model.screen_config.HappyWeightConfig.Title",
        Title.values())
    )
  }
}
