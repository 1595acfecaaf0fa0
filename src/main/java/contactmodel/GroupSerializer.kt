/*
 * Converts ContactApiModel.Group to and from a structure of a required Int id and two optional
 * nullable strings, name and type. serialize always writes id and skips name or type when null,
 * unless the format asks for defaults, so null fields round-trip as absent keys. deserialize
 * collects the elements in any order, records them in a bit mask using 1, 2 and 4, and requires
 * only the id bit. A missing name or type stays null, matching the constructor defaults. The
 * element order in the descriptor, childSerializers and the index constants in both methods must
 * stay aligned.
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
object GroupSerializer:GeneratedSerializer<ContactApiModel.Group> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel.Group") {
            element("id", Int.serializer().descriptor, isOptional = false)
            // name and type are optional, so their keys may be absent on input. They are also
            // nullable, so an explicit null is accepted too.
            element("name", String.serializer().nullable.descriptor, isOptional = true)
            element("type", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ContactApiModel.Group) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        // Example: Group(5, null, "vip") with defaults not encoded writes id and type but no name
        // key.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel.Group {
        val composite = decoder.beginStructure(descriptor)
        var index: Int? = null
        var bitMask0 = 0
        // 0 is a placeholder, and the id check below keeps it from reaching the constructor.
        var local0 = 0
        var local1: Any? = null
        var local2: Any? = null
        var loop = true
        while (loop) {
            // -1 ends the loop; index is kept only for the error on an index outside 0 to 2.
            when (composite.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    local0 = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The current local is passed as the previous value, so a repeated key hands
                    // the decoder what was read before.
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // only id is required
        if ((bitMask0 and 1) != 1) {
            // Example: input with only name gives mask 2, and 2 and 1 is 0, so id is missing.
            // Input with only id gives mask 1 and passes, with name and type null.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The nullable casts accept the null left in local1 or local2 when that key never
        // appeared.
        return ContactApiModel.Group(local0, local1 as String?, local2 as String?)
    }
}
