/*
 * Converts TagsScreenConfig to and from a structure with one required element, modification, which
 * uses the enum serializer from the config's companion. Encoding writes that element. Decoding
 * gathers it in a nullable local, records bit 1 when it appears, and passes both to the config's
 * bitmask constructor, which throws if the element never arrived.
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

internal object TagsScreenConfigSerializer : GeneratedSerializer<TagsScreenConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.TagsScreenConfig", this, 1).apply {
        addElement("modification", false)
    }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TagsScreenConfig.childSerializers[0])
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: TagsScreenConfig) {
        val struct = encoder.beginStructure(descriptor)
        // The unchecked cast is needed because the companion array is typed KSerializer<*>; index
        // 0 must stay the Modification serializer.
        struct.encodeSerializableElement(descriptor, 0, TagsScreenConfig.childSerializers[0] as KSerializer<TagsScreenConfig.Modification>, value.modification)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): TagsScreenConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        val serializers = TagsScreenConfig.childSerializers
        var local0: TagsScreenConfig.Modification? = null
        var readAll = true
        while(readAll) {
            // -1 ends decoding; any index other than 0 throws UnknownFieldException, and a
            // repeated modification element keeps the last value.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeSerializableElement(descriptor, 0, serializers[0], local0) as TagsScreenConfig.Modification?
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The null marker selects the bitmask constructor; input without modification leaves seen1
        // = 0 and fails there.
        return TagsScreenConfig(seen1, local0, null)
    }
}
