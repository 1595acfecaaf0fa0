/*
 * Converts UnfortunatelyScreenConfig to and from a structure of three required primitive elements:
 * titleRes as an Int at index 0, then allOptions and withCheckbox as Booleans at indexes 1 and 2.
 * Encoding writes them in that order. Decoding accepts them in any order, sets one seen bit per
 * element, and leaves the completeness check to the config's bitmask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UnfortunatelyScreenConfigSerializer : GeneratedSerializer<UnfortunatelyScreenConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.UnfortunatelyScreenConfig", this, 3).apply {
        addElement("titleRes", false)
        addElement("allOptions", false)
        addElement("withCheckbox", false)
    }
    /**
     * The order must match the descriptor: one Int serializer followed by two Boolean ones.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer ,BooleanSerializer ,BooleanSerializer)
    public override fun serialize(encoder: Encoder, value: UnfortunatelyScreenConfig) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.titleRes)
        struct.encodeBooleanElement(descriptor, 1, value.allOptions)
        struct.encodeBooleanElement(descriptor, 2, value.withCheckbox)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): UnfortunatelyScreenConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        // These are placeholder values; a missing element keeps its default only until the
        // constructor sees its bit clear and throws.
        var local0 = 0
        var local1 = false
        var local2 = false
        var readAll = true
        while(readAll) {
            // -1 ends decoding; any index other than 0, 1 or 2 throws UnknownFieldException, and a
            // repeated element keeps its last value.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    local1 = struct.decodeBooleanElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    local2 = struct.decodeBooleanElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // E.g. input carrying all three elements ends with seen1 = 7, the only value the
        // constructor accepts.
        return UnfortunatelyScreenConfig(seen1, local0, local1, local2, null)
    }
}
