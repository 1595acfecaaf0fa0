/*
 * Holds which tag-list modification a tags screen uses, stored as an enum whose entries each carry
 * a string key. TagsScreenConfigSerializer reads the companion's enum serializer at index 0 and
 * builds instances through the bitmask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import options.KeyedOption

@Serializable(with = TagsScreenConfigSerializer::class)
data class TagsScreenConfig(val modification : Modification) : ScreenConfig {
    // Used by the serializer; fails unless the field was decoded.
    constructor(
        seen1: Int,
        modification: Modification?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        modification.also {
            // Bit 1 marks modification; with seen1 = 0 the check throws before the null value
            // reaches !!.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, TagsScreenConfigSerializer.descriptor)
            }
        }!!
    )

    internal companion object {
        // Encodes Modification entries by constant name, e.g. TAGS_12, not by the key string.
        val childSerializers : Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.TagsScreenConfig.Modification",Modification.entries.toTypedArray()))
    }

    enum class Modification (override val key:String) : KeyedOption {
        TAGS_12("12_tags"),
        TAGS_16("16_tags")
    }
}
