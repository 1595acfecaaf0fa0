/*
 * A BodyTypeScreenConfig variant holding a Clothes value and an Options value, both nested enums
 * of BodyTypeScreenConfig. TargetBodyTypeScreenConfigSerializer reads the two enum serializers
 * from the companion by index and builds instances through the bitmask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TargetBodyTypeScreenConfigSerializer::class)
data class TargetBodyTypeScreenConfig (val clothes: BodyTypeScreenConfig.Clothes, val options: BodyTypeScreenConfig.Options) : BodyTypeScreenConfig() {
    // Used by the serializer; fails unless both fields were decoded.
    constructor(
        seen1: Int,
        clothes: BodyTypeScreenConfig.Clothes?,
        options: BodyTypeScreenConfig.Options?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        clothes.also {
            // Bit 1 is clothes and bit 2 is options; e.g. seen1 = 1 gives 1 and 3 = 1, so it
            // throws for the missing options.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, TargetBodyTypeScreenConfigSerializer.descriptor)
            }
        }!!,
        options!!
    )

    internal companion object {
        // Index 0 must be Clothes and index 1 Options to match the serializer's element order.
        val childSerializers : Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BodyTypeScreenConfig.Clothes",BodyTypeScreenConfig.Clothes.entries.toTypedArray()),createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BodyTypeScreenConfig.Options",BodyTypeScreenConfig.Options.entries.toTypedArray()))
    }

}
