/*
 * Holds settings for the unfortunately screen: a title given as an integer resource id and two
 * flags named allOptions and withCheckbox. UnfortunatelyScreenConfigSerializer builds it through
 * the bitmask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UnfortunatelyScreenConfigSerializer::class)
data class UnfortunatelyScreenConfig (
    val titleRes: Int,
    val allOptions: Boolean,
    val withCheckbox: Boolean
): ScreenConfig {
    // Used by the serializer; fails unless all three fields were decoded.
    constructor(
        seen1: Int,
        titleRes: Int,
        allOptions: Boolean,
        withCheckbox: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        titleRes.also {
            // Bits 1, 2 and 4 mark titleRes, allOptions and withCheckbox; e.g. seen1 = 5 gives 5
            // and 7 = 5, so the missing allOptions triggers the throw.
            if (7 != (seen1 and 7)) {
                throwMissingFieldException(seen1, 7, UnfortunatelyScreenConfigSerializer.descriptor)
            }
        },
        allOptions,
        withCheckbox
    )
}
