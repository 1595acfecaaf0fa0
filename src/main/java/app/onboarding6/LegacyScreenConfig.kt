/*
 * Holds one screen's configuration as a data class in which every field except paymentModification
 * is nullable. Its companion exposes the serializer array and the serializer object that
 * LegacyScreenConfigSerializer relies on when it encodes and decodes it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * occasionModification and focus default to null. For that reason the serializer marks them
 * optional and can leave them out of the output.
 */
public data class LegacyScreenConfig(
  public val showTargetWeight: Boolean?,
  public val skipPosition: SkipPosition?,
  public val videoLink: String?,
  public val videoLinkMale: String?,
  public val selectionColor: String?,
  public val titleModification: TitleModification?,
  public val iconsModification: IconsModification?,
  public val productTitle: ProductTitle?,
  public val paymentModification: PaymentModification,
  public val fat: Fat?,
  public val occasionModification: OccasionModification? = null,
  public val focus: onboarding6.FocusType? = null,
) : ScreenConfig {
  public companion object {
    /**
     * Entries line up by position with the twelve constructor fields, so index 5 holds the
     * TitleModification enum serializer. A null slot means LegacyScreenConfigSerializer chooses
     * that field's serializer directly. Reordering entries breaks the unchecked casts made there.
     */
    public val childSerializers: Array<KSerializer<*>?> = arrayOf(
        null,
        SkipPosition.serializer(),
        null,
        null,
        null,
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.TitleModification",
            TitleModification.values()),
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.IconsModification",
            IconsModification.values()),
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.ProductTitle",
            ProductTitle.values()),
        null,
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.Fat",
            Fat.values()),
        null,
        null,
    )

    /**
     * Returns the shared LegacyScreenConfigSerializer object.
     */
    public fun serializer(): KSerializer<LegacyScreenConfig> = LegacyScreenConfigSerializer
  }
}
