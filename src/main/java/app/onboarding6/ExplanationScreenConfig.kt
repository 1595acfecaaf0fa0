/*
 * Holds the four choices that set up an explanation screen, each an enum whose entries carry a key
 * string and resource ids, and supplies what its serializer needs. The serializer decodes elements
 * into nullable values and records each one as a bit in a mask. It then passes the mask and values
 * to the secondary constructor, which rejects an incomplete mask before delegating to the primary
 * one. The companion's serializers array fixes element order: index 0 Button, 1 Subtitle, 2 Title,
 * 3 TextBlock, matching the descriptor's element indices.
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
public data class ExplanationScreenConfig(
  public val button: ExplanationScreenConfig.Button,
  public val subtitle: ExplanationScreenConfig.Subtitle,
  public val title: ExplanationScreenConfig.Title,
  public val textBlock: ExplanationScreenConfig.TextBlock,
) : ScreenConfig {
  // Used by the serializer; fails unless all four elements were decoded.
  public constructor(
    seen: Int,
    button: ExplanationScreenConfig.Button?,
    subtitle: ExplanationScreenConfig.Subtitle?,
    title: ExplanationScreenConfig.Title?,
    textBlock: ExplanationScreenConfig.TextBlock?,
    marker: SerializationConstructorMarker?,
  ) : this(
    kotlin.run {
      // 15 is the bits 1, 2, 4 and 8 together; a mask of 11 (subtitle missing) gives 11 and 15 =
      // 11, so the library's missing-field exception is thrown with this descriptor.
      if (15 != (seen and 15)) {
        throwMissingFieldException(seen, 15, ExplanationScreenConfigSerializer.descriptor)
      }
      // The check sits inside the first argument so it runs before any of the !! conversions,
      // making a missing element surface as a missing-field error rather than a
      // NullPointerException.
      button!!
    },
    subtitle!!,
    title!!,
    textBlock!!,
  )

  /**
   * Each entry exposes its key through KeyedOption and carries its own title resource id.
   */
  public enum class Button(
    override val key: String,
    public val titleRes: Int,
  ) : KeyedOption {
    DEFAULT("continue", 2131886133),
    QUIZ("quiz", 2131886636),
    QUIZ_1("1_quiz", 2131886637),
    QUIZ_3("3_quiz", 2131886638);
  }

  public enum class Subtitle(
    override val key: String,
    public val textRes: Int,
  ) : KeyedOption {
    OFF("off", 0),
    QUIZ_1("1_quiz", 2131886639),
    QUIZ_3("3_quiz", 2131886640),
    EXPERIENCE("experience", 2131886641),
    PARAMETERS("parameters", 2131886642);
  }

  public enum class Title(
    override val key: String,
    public val titleRes: Int,
    public val iconRes: Int,
  ) : KeyedOption {
    DESIGN("design", 2131886647, 2131231350),
    VISIBLE("visible", 2131886648, 2131231351),
    DO("do", 2131886649, 2131231352),
    CUSTOMIZE("customize", 2131886650, 2131231353);
  }

  public enum class TextBlock(
    override val key: String,
    public val textRes: Int,
  ) : KeyedOption {
    OFF("off", 2131886645),
    PRACTICING("practicing", 2131886643),
    LOSE("lose", 2131886644),
    CLASSES("classes", 2131886645);
  }

  public companion object {
    public fun serializer(): KSerializer<ExplanationScreenConfig> = ExplanationScreenConfigSerializer

    /**
     * This order is the element order used by both serialize and deserialize, so reordering
     * entries here without reordering the descriptor would pair elements with the wrong enum
     * serializer.
     */
    public val serializers: Array<KSerializer<*>> =
        arrayOf(createSimpleEnumSerializer<ExplanationScreenConfig.Button>(
        "com.bralerio.onboarding.domain.model.screen_config.ExplanationScreenConfig.Button",
        Button.values()),
        createSimpleEnumSerializer<ExplanationScreenConfig.Subtitle>(
        "com.bralerio.onboarding.domain.model.screen_config.ExplanationScreenConfig.Subtitle",
        Subtitle.values())
    ,
        createSimpleEnumSerializer<ExplanationScreenConfig.Title>(
        "com.bralerio.onboarding.domain.model.screen_config.ExplanationScreenConfig.Title",
        Title.values())
    ,
        createSimpleEnumSerializer<ExplanationScreenConfig.TextBlock>(
        "com.bralerio.onboarding.domain.model.screen_config.ExplanationScreenConfig.TextBlock",
        TextBlock.values())
    )
  }
}
