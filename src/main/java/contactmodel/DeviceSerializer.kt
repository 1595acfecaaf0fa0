/*
 * Converts ContactApiModel.Device to and from a structure of a nullable appId and an optional
 * nullable os, and handles both as nullable strings. serialize always writes appId but writes os
 * only when it is non-null or the format asks for default values to be encoded. deserialize loops
 * over decoder indices, marks the elements it sees in a bit mask, and insists only on appId, so an
 * absent os falls back to null, the same as the constructor default. The file-level suppression
 * lets the code reach library-internal helpers such as throwMissingFieldException.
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
object DeviceSerializer: GeneratedSerializer<ContactApiModel.Device> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel.Device") {
            // appId may be null, but its key is required, matching the constructor having no
            // default for it.
            element("appId", String.serializer().nullable.descriptor, isOptional = false)
            element("os", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ContactApiModel.Device) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.appId)
        // Example: Device("a", null) under a format that does not encode defaults writes only
        // appId, while Device("a", "x") writes both.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.os != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.os)
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel.Device {
        val composite = decoder.beginStructure(descriptor)
        var index: Int? = null
        var bitMask0 = 0
        var local0: Any? = null
        var local1: Any? = null
        var loop = true
        while (loop) {
            // -1 from decodeElementIndex ends the loop; index is kept only for the unknown-field
            // message.
            when (composite.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    local0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    // A present appId key sets bit 1 even when its value is null, and that bit is
                    // what the required check below tests.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // appId is required, os is optional
        if ((bitMask0 and 1) != 1) {
            // Example: input with only os gives mask 2, and 2 and 1 is 0, so appId is reported
            // missing.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // local1 stays null when os never appeared, which matches the constructor default.
        return ContactApiModel.Device(local0 as String?, local1 as String?)
    }
}
