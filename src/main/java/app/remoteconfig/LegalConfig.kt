@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Example: without highlight_url, seen is 1|2|8 = 11; 11 and 15 is 11, not 15, so throwMissingFieldException is
 * called.
 */
data class LegalConfig(
    val updatedAt: String,
    val consentType: String,
    val highlightUrl: String,
    val target: Target?
) {
    // Deserialization constructor; throws a missing-field error unless all four fields were read.
    constructor(
        seen: Int,
        updatedAt: String?,
        consentType: String?,
        highlightUrl: String?,
        target: Target?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        updatedAt.also { if ((seen and 15) != 15) throwMissingFieldException(seen, 15, LegalConfigSerializer.descriptor) }!!,
        consentType!!,
        highlightUrl!!,
        target
    )

    companion object {
        fun serializer(): KSerializer<LegalConfig> {
            return LegalConfigSerializer
        }
    }
}
