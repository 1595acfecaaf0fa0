/*
 * Reads and writes StruggleConfig as a structure with one required boolean element, emojiEnabled,
 * at index 0. Encoding writes the flag directly. Decoding loops over element indices until the end
 * marker, then passes the value and its seen bit to the config constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StruggleConfigSerializer : GeneratedSerializer<StruggleConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.StruggleConfig", this, 1).apply {
        addElement("emojiEnabled", false)
    }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)
    public override fun serialize(encoder: Encoder, value: StruggleConfig) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeBooleanElement(descriptor, 0, value.emojiEnabled)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): StruggleConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        // Starts as false only as a placeholder; if index 0 never arrives, seen1 stays 0 and the
        // constructor throws.
        var local0 = false
        var readAll = true
        while(readAll) {
            // -1 ends the loop; a repeated emojiEnabled keeps the last value, and any other index
            // throws UnknownFieldException.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeBooleanElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return StruggleConfig(seen1, local0, null)
    }
}
