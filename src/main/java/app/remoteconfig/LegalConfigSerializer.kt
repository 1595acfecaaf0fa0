/*
 * Converts LegalConfig to and from a structure with four elements: updated_at, consent_type,
 * highlight_url and target. serialize writes every element in index order, and target goes through
 * Target.serializer() as a nullable element. deserialize accepts keys in any order the decoder
 * reports and records each one it reads in a bitmask. It passes that bitmask to LegalConfig's
 * deserialization constructor, which rejects the result unless all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LegalConfigSerializer : GeneratedSerializer<LegalConfig> {
    /**
     * The third argument, 4, is the element count and must stay equal to the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.remote_config.data.model.LegalConfig", this, 4).apply {
        // Element order fixes the indices 0 to 3 that serialize and deserialize use; all four are declared with
        // false.
        addElement("updated_at", false)
        addElement("consent_type", false)
        addElement("highlight_url", false)
        addElement("target", false)
    }


    /**
     * Order must match the element indices; only target, the one nullable property, is wrapped in
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Target.serializer().nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: LegalConfig
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.updatedAt)
        composite.encodeStringElement(descriptor, 1, value.consentType)
        composite.encodeStringElement(descriptor, 2, value.highlightUrl)
        // target is always handed to the encoder, whether null or not, so the element is never
        // skipped here.
        composite.encodeNullableSerializableElement(descriptor, 3, Target.serializer(), value.target)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LegalConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bitmask of the elements read; only a full value of 15 passes LegalConfig's check.
        var seen0 = 0
        var localUpdatedAt: String? = null
        var localConsentType: String? = null
        var localHighlightUrl: String? = null
        // Stays null if index 3 is never read, but then bit 8 is also missing and construction
        // fails anyway.
        var localTarget: Target? = null

        var readAllFields = false
        while (!readAllFields) {
            // Indices 0 to 3 set bits 1, 2, 4 and 8. Index -1 ends the loop, and any other index
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    localUpdatedAt = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localConsentType = composite.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    localHighlightUrl = composite.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    // An explicit null still sets bit 8, so target: null in the input counts as
                    // present.
                    localTarget = composite.decodeNullableSerializableElement(descriptor, 3, Target.serializer(), localTarget) as Target?
                    seen0 = seen0 or 8
                }
                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after the loop ends on -1, and closes the structure opened by beginStructure.
        composite.endStructure(descriptor)

        // Example: with all four keys, seen0 = 1|2|4|8 = 15 and the constructor accepts the
        // locals. Any missing key leaves a lower value, and the constructor throws.
        return LegalConfig(
            seen = seen0,
            updatedAt = localUpdatedAt,
            consentType = localConsentType,
            highlightUrl = localHighlightUrl,
            target = localTarget,
            serializationConstructorMarker = null
        )
    }
}
