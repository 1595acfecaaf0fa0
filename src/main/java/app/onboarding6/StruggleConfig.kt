/*
 * Holds one required flag for the struggle screen, stating whether emoji are enabled;
 * StruggleConfigSerializer builds it through the bitmask constructor below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = StruggleConfigSerializer::class)
data class StruggleConfig(val emojiEnabled: Boolean) : ScreenConfig {
    // Used by the serializer; fails unless the field was decoded.
    constructor(
        seen1: Int,
        emojiEnabled: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        emojiEnabled.also {
            // The field is a non-null Boolean, so only bit 1 shows whether it was read; a default
            // false is never silently accepted.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, StruggleConfigSerializer.descriptor)
            }
        }
    )
}
