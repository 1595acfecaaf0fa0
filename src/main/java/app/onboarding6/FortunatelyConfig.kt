/*
 * Holds an image type and a title position for one screen, two plain enums with no keys or
 * resources. Its serializer fills a two-bit mask while decoding and calls the secondary
 * constructor, which fails if either bit is clear before handing the non-null values to the
 * primary constructor. The companion's serializers array supplies ImageType at index 0 and
 * TitlePosition at index 1.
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

@OptIn(InternalSerializationApi::class)
public data class FortunatelyConfig(
  public val imageType: FortunatelyConfig.ImageType,
  public val titlePosition: FortunatelyConfig.TitlePosition,
) : ScreenConfig {
  // Used by the serializer; fails unless both elements were decoded.
  public constructor(
    seen: Int,
    imageType: FortunatelyConfig.ImageType?,
    titlePosition: FortunatelyConfig.TitlePosition?,
    marker: SerializationConstructorMarker?,
  ) : this(
    kotlin.run {
      // 3 covers bits 1 and 2; a mask of 2, from reading only titlePosition, gives 2 and 3 = 2 and
      // fails this check.
      if (3 != (seen and 3)) {
        throwMissingFieldException(seen, 3, FortunatelyConfigSerializer.descriptor)
      }
      imageType!!
    },
    titlePosition!!,
  )

  public companion object {
    public fun serializer(): KSerializer<FortunatelyConfig> = FortunatelyConfigSerializer

    // Index order must match the descriptor: 0 for imageType, 1 for titlePosition.
    public val serializers: Array<KSerializer<*>> =
        arrayOf(createSimpleEnumSerializer<FortunatelyConfig.ImageType>(
        "com.bralerio.onboarding.domain.model.screen_config.FortunatelyConfig.ImageType",
        ImageType.values())
    ,
        createSimpleEnumSerializer<FortunatelyConfig.TitlePosition>(
        "com.bralerio.onboarding.domain.model.screen_config.FortunatelyConfig.TitlePosition",
        TitlePosition.values())
    )
  }

  public enum class ImageType {
    CIRCLE,
    LOTUS,
  }

  public enum class TitlePosition {
    ABOVE_IMAGE,
    UNDER_IMAGE,
  }
}
