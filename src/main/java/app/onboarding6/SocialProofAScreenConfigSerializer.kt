/*
 * Converts SocialProofAScreenConfig to and from any kotlinx format as a structure of two required
 * elements, subtitle at index 0 and image at index 1. Both directions take the enum serializers
 * from the config's companion by the same indices, so the descriptor order, the array order and
 * the seen-bit values must agree. Decoding collects whatever elements arrive, then leaves the
 * missing-field check to the config's bitmask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SocialProofAScreenConfigSerializer : GeneratedSerializer<SocialProofAScreenConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.SocialProofAScreenConfig", this, 2).apply {
        // The false flag marks the element as not optional, which matches the constructor's
        // requirement.
        addElement("subtitle", false)
        addElement("image", false)
    }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SocialProofAScreenConfig.serializers[0], SocialProofAScreenConfig.serializers[1])
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: SocialProofAScreenConfig) {
        val struct = encoder.beginStructure(descriptor)
        val serializers = SocialProofAScreenConfig.serializers
        struct.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<SocialProofAScreenConfig.Subtitle>, value.subtitle)
        struct.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<SocialProofAScreenConfig.Image>, value.image)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): SocialProofAScreenConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        val serializers = SocialProofAScreenConfig.serializers
        var local0: SocialProofAScreenConfig.Subtitle? = null
        var local1: SocialProofAScreenConfig.Image? = null
        var readAll = true
        // Elements may arrive in any order; a repeated element overwrites the earlier value, and
        // its bit stays set.
        while(readAll) {
            // -1 signals the end of the structure; any index other than 0 or 1 throws
            // UnknownFieldException.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeSerializableElement(descriptor, 0, serializers[0], local0) as SocialProofAScreenConfig.Subtitle?
                    seen1 = seen1 or 1
                }
                1 -> {
                    local1 = struct.decodeSerializableElement(descriptor, 1, serializers[1], local1) as SocialProofAScreenConfig.Image?
                    seen1 = seen1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // A missing element leaves its local null and its bit clear, so the constructor throws
        // MissingFieldException instead of building a partial config.
        return SocialProofAScreenConfig(seen1, local0, local1, null)
    }
}
