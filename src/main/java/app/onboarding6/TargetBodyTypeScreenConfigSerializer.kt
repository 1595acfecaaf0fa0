/*
 * Converts TargetBodyTypeScreenConfig to and from a structure of two required elements, clothes at
 * index 0 and options at index 1. The element serializers come from the config's companion array
 * at the same indices. Decoded values reach the config only through its bitmask constructor, which
 * checks that both elements were present. The values use enum serializers, so each is written by
 * its entry name.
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

internal object TargetBodyTypeScreenConfigSerializer : GeneratedSerializer<TargetBodyTypeScreenConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.TargetBodyTypeScreenConfig", this, 2).apply {
        addElement("clothes", false)
        addElement("options", false)
    }
    /**
     * Returned in descriptor order so that formats can inspect each element's serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TargetBodyTypeScreenConfig.childSerializers[0], TargetBodyTypeScreenConfig.childSerializers[1])
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: TargetBodyTypeScreenConfig) {
        val struct = encoder.beginStructure(descriptor)
        val serializers = TargetBodyTypeScreenConfig.childSerializers
        struct.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<BodyTypeScreenConfig.Clothes>, value.clothes)
        struct.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<BodyTypeScreenConfig.Options>, value.options)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): TargetBodyTypeScreenConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        val serializers = TargetBodyTypeScreenConfig.childSerializers
        var local0: BodyTypeScreenConfig.Clothes? = null
        var local1: BodyTypeScreenConfig.Options? = null
        var readAll = true
        while(readAll) {
            // -1 ends decoding; an index other than 0 or 1 throws UnknownFieldException, and a
            // repeated element overwrites the earlier value.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeSerializableElement(descriptor, 0, serializers[0], local0) as BodyTypeScreenConfig.Clothes?
                    seen1 = seen1 or 1
                }
                1 -> {
                    local1 = struct.decodeSerializableElement(descriptor, 1, serializers[1], local1) as BodyTypeScreenConfig.Options?
                    seen1 = seen1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // If either element was absent, its local stays null and its bit clear, and the
        // constructor throws MissingFieldException.
        return TargetBodyTypeScreenConfig(seen1, local0, local1, null)
    }
}
