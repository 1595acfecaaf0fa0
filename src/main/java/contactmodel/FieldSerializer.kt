/*
 * Converts ContactApiModel.Field to and from a structure of an Int id and a String value, both
 * required and neither nullable. serialize writes both elements unconditionally, in index order 0
 * then 1. deserialize reads the elements in whatever order the decoder yields them, sets bit 1 for
 * id and bit 2 for value, and rejects the input unless both bits are set before it constructs the
 * Field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package contactmodel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FieldSerializer:GeneratedSerializer<ContactApiModel.Field> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel.Field") {
            // The order of the elements fixes index 0 for id and 1 for value, which serialize,
            // deserialize and childSerializers all rely on.
            element("id", Int.serializer().descriptor, isOptional = false)
            element("value", String.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ContactApiModel.Field) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.value)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel.Field {
        val composite = decoder.beginStructure(descriptor)
        var index: Int? = null
        var bitMask0 = 0
        // 0 is only a placeholder; the mask check guarantees it is overwritten before it reaches
        // the constructor.
        var local0 = 0
        var local1: String? = null
        var loop = true
        while (loop) {
            // -1 ends the loop; any other index outside 0 and 1 aborts, with the captured index in
            // the message.
            when (composite.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    local0 = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // id and value are both required
        if ((bitMask0 and 3) != 3) {
            // Example: input with only value gives mask 2, and 2 and 3 is 2, so id is reported
            // missing and the placeholder 0 is never used.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // The cast never sees null here, because bit 2 proves that value was decoded.
        return ContactApiModel.Field(local0, local1 as String)
    }
}
