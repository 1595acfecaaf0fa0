/*
 * Encodes and decodes a LocalizedStringArgument as a one-element structure whose element 0, named
 * "value", holds the wrapped LocalizedString. Both directions take the sealed-class serializer
 * from LocalizedStringArgument.childSerializers[0], so the element is written and read through the
 * same polymorphic mapping. deserialize loops over element indices until DECODE_DONE, marks bit 0
 * of seen when element 0 arrives, and throws when it never does.
 */
@file:OptIn(InternalSerializationApi::class)
// The generated-serializer helpers below are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.strings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object LocalizedStringArgumentSerializer : GeneratedSerializer<LocalizedStringArgument> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.core.ui.strings.StringFormatArgument.LocalizedString", this, 1).apply {
        addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LocalizedStringArgument.childSerializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LocalizedStringArgument) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The unchecked cast is needed because childSerializers holds KSerializer<*>, while
        // encodeSerializableElement needs a serializer typed for LocalizedString.
        output.encodeSerializableElement(descriptor, 0, LocalizedStringArgument.childSerializers[0] as KSerializer<LocalizedString>, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LocalizedStringArgument {
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        // This stays null until element 0 is decoded; the seen check below throws before a null
        // could reach the constructor.
        var value: LocalizedString? = null
        var seen: Int = 0
        var continueDecoding: Boolean = true
        while (continueDecoding) {
            var index: Int = input.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) throw UnknownFieldException(index)
                // The current value is passed as the previous value, which is null on the
                // element's first occurrence.
                value = (input.decodeSerializableElement(descriptor, 0, LocalizedStringArgument.childSerializers[0], value) as LocalizedString?)
                seen = 1
            } else continueDecoding = false
        }
        input.endStructure(descriptor)
        // The "value" field is required.
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // The !! relies on the check above: reaching this line means element 0 was decoded and
        // assigned.
        return LocalizedStringArgument(value!!)
    }
}
