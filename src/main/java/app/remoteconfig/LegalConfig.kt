package app.remoteconfig

import app.serialization3.G0
import app.serialization3.w0_2

/**
 * Example: without highlight_url, seen is 1|2|8 = 11; 11 and 15 is 11, not 15, so w0_2.l is
 * called.
 */
@Zj.i_2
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
        serializationConstructorMarker: G0?
    ) : this(
        updatedAt.also { if ((seen and 15) != 15) w0_2.l(seen, 15, LegalConfigSerializer.descriptor) }!!,
        consentType!!,
        highlightUrl!!,
        target
    )

    companion object {
        fun serializer(): Zj.c_2<LegalConfig> {
            return LegalConfigSerializer
        }
    }
}
