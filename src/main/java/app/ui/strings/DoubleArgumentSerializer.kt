/*
 * Encodes and decodes a DoubleArgument as a one-element structure whose element 0, named "value",
 * holds the Double. serialize opens the structure, writes element 0 and closes it. deserialize
 * reads element indices until DECODE_DONE, records in bit 0 of seen whether element 0 arrived, and
 * throws if it never did. Both directions share the one descriptor.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DoubleArgumentSerializer : GeneratedSerializer<DoubleArgument> {

    /**
     * The serial name string, not the Kotlin class name, tags this type in encoded data; the 1
     * reserves one element slot, which addElement names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.core.ui.strings.StringFormatArgument.Double", this, 1).apply {
        addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer)

    override fun serialize(encoder: Encoder, value: DoubleArgument) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DoubleArgument {
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Double = 0.0
        var seen: Int = 0
        var continueDecoding: Boolean = true
        while (continueDecoding) {
            var index: Int = input.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                // Any index other than 0 is an element this descriptor does not define, so
                // decoding fails.
                if (index != 0) throw UnknownFieldException(index)
                value = input.decodeDoubleElement(descriptor, 0)
                seen = 1
            } else continueDecoding = false
        }
        input.endStructure(descriptor)
        // The "value" field is required.
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // Example: a structure holding value 2.5 sets seen to 1 and returns DoubleArgument(2.5);
        // with no value, seen stays 0 and the check above throws.
        return DoubleArgument(value)
    }
}
