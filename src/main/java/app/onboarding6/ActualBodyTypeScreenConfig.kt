/*
 * Holds the clothes color, option count and title choices for a body-type screen as a
 * BodyTypeScreenConfig subtype. The companion exposes ActualBodyTypeScreenConfigSerializer and
 * keeps the enum serializers that it reads by index.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

public data class ActualBodyTypeScreenConfig(
  public val clothes: BodyTypeScreenConfig.Clothes,
  public val options: BodyTypeScreenConfig.Options,
  public val title: ActualBodyTypeScreenConfig.Title,
) : BodyTypeScreenConfig() {
  /**
   * Each title carries a key that differs from its constant name; the enum serializers below write
   * the constant name, such as DEFAULT, not the key.
   */
  public enum class Title(
    public override val key: kotlin.String,
  ) : KeyedOption {
    DEFAULT("choose_your_current_body_type"),
    ALTERNATIVE("choose_your_body_type"),
  }

  public companion object {
    /**
     * Positions 0, 1 and 2 must match the clothes, options and title element indexes in the
     * serializer's descriptor, since the serializer casts each entry by position.
     */
    @kotlin.jvm.JvmField
    internal val childSerializers: kotlin.Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BodyTypeScreenConfig.Clothes", BodyTypeScreenConfig.Clothes.values()), createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BodyTypeScreenConfig.Options", BodyTypeScreenConfig.Options.values()), createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.ActualBodyTypeScreenConfig.Title", Title.values()))

    public fun serializer(): KSerializer<ActualBodyTypeScreenConfig> = ActualBodyTypeScreenConfigSerializer
  }
}
