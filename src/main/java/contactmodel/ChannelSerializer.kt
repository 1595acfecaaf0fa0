/*
 * Converts ContactApiModel.Channel to and from a three-element structure of type, value and
 * device, and hands the device part to DeviceSerializer as a nullable element. serialize writes
 * the elements by descriptor index. deserialize reads them in whatever order the decoder yields,
 * records each one it sees in a bit mask, and builds the Channel only once the mask shows all
 * three. The descriptor, the child serializer array and both methods must agree on index 0 for
 * type, 1 for value and 2 for device.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package contactmodel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ChannelSerializer:GeneratedSerializer<ContactApiModel.Channel> {
    /**
     * The order of the element declarations sets indices 0, 1 and 2, which serialize and
     * deserialize use. Reordering these lines without changing those indices would map keys to the
     * wrong properties.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel.Channel") {
            element("type", String.serializer().descriptor, isOptional = false)
            element("value", String.serializer().descriptor, isOptional = false)
            // device is nullable but not optional, so a payload must carry the key even when its
            // value is null.
            element("device", DeviceSerializer.nullable.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), DeviceSerializer.nullable)

    override fun serialize(encoder: Encoder, value: ContactApiModel.Channel) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeStringElement(descriptor, 1, value.value)
        // A null device is written as an explicit null rather than skipped, which keeps the key
        // present for the required-field check when decoding.
        composite.encodeNullableSerializableElement(descriptor, 2, DeviceSerializer, value.device)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel.Channel {
        val composite = decoder.beginStructure(descriptor)
        var index: Int? = null
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // local2 holds the decoded Device or null, and it is passed back in as the previous value
        // on each decode of index 2.
        var local2: Any? = null
        var loop = true
        while (loop) {
            // decodeElementIndex yields -1 when the structure is exhausted; index is kept only for
            // the unknown-field message.
            when (composite.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    // Bits 1, 2 and 4 mark type, value and device as seen.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, DeviceSerializer, local2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // type, value and device are all required
        if ((bitMask0 and 7) != 7) {
            // Example: input holding only type and value leaves the mask at 3, and 3 and 7 is 3,
            // not 7, so device is reported missing.
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        // The casts only see decoded values, because the mask check above has proved that each
        // element was read.
        return ContactApiModel.Channel(local0 as String, local1 as String, local2 as ContactApiModel.Device?)
    }
}
