/*
 * Encodes and decodes a FloatArgument as a one-element structure whose element 0, named "value",
 * holds the Float. serialize opens the structure, writes element 0 and closes it. deserialize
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object FloatArgumentSerializer : GeneratedSerializer<FloatArgument> {

    /**
     * The serial name string, not the Kotlin class name, tags this type in encoded data; the 1
     * reserves one element slot, which addElement names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.core.ui.strings.StringFormatArgument.Float", this, 1).apply {
        addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FloatSerializer)

    override fun serialize(encoder: Encoder, value: FloatArgument) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FloatArgument {
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Float = 0.0f
        var seen: Int = 0
        var continueDecoding: Boolean = true
        while (continueDecoding) {
            var index: Int = input.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                // Any index other than 0 is an element this descriptor does not define, so
                // decoding fails.
                if (index != 0) throw UnknownFieldException(index)
                value = input.decodeFloatElement(descriptor, 0)
                seen = 1
            } else continueDecoding = false
        }
        input.endStructure(descriptor)
        // The "value" field is required.
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // Example: a structure holding value 1.5f sets seen to 1 and returns FloatArgument(1.5f);
        // with no value, seen stays 0 and the check above throws.
        return FloatArgument(value)
    }
}
