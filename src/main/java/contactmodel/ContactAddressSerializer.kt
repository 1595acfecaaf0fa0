/*
 * Converts ContactApiModel.Address to and from any kotlinx.serialization format as a structure of
 * four nullable strings: region, town, address and postcode. The descriptor fixes each element's
 * name and index. Serialize and deserialize both refer to elements by those indexes, so the order
 * in the apply block, in childSerializers and in both when blocks must stay in step. Serialize
 * leaves out a null element unless the encoder asks for defaults. Deserialize accepts elements in
 * whatever order the decoder reports them and builds the Address once the decoder signals the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package contactmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContactAddressSerializer : GeneratedSerializer<ContactApiModel.Address> {
    /**
     * The 4 passed here is the element count. Each addElement call takes the next index from 0,
     * and the true flag marks the element optional, so a missing key is not an error when
     * decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel.Address", ContactAddressSerializer, 4)
            .apply {
                addElement("region", true)
                addElement("town", true)
                addElement("address", true)
                addElement("postcode", true)
            }

    /**
     * Listed in element-index order, each a nullable String to match the Address properties at the
     * same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: ContactApiModel.Address) {
        val dsc: SerialDescriptor = descriptor
        val tbest: CompositeEncoder = encoder.beginStructure(dsc)

        // A null element is skipped unless the encoder is set to encode defaults; e.g. region =
        // null with defaults off writes no region key at all, while a non-null region is always
        // written.
        if (tbest.shouldEncodeElementDefault(dsc, 0) || value.region != null) {
            tbest.encodeNullableSerializableElement(dsc, 0, StringSerializer, value.region)
        }
        if (tbest.shouldEncodeElementDefault(dsc, 1) || value.town != null) {
            tbest.encodeNullableSerializableElement(dsc, 1, StringSerializer, value.town)
        }
        if (tbest.shouldEncodeElementDefault(dsc, 2) || value.address != null) {
            tbest.encodeNullableSerializableElement(dsc, 2, StringSerializer, value.address)
        }
        if (tbest.shouldEncodeElementDefault(dsc, 3) || value.postcode != null) {
            tbest.encodeNullableSerializableElement(dsc, 3, StringSerializer, value.postcode)
        }

        // Must pair with the beginStructure call above on the same descriptor so the format can
        // close the object.
        tbest.endStructure(dsc)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel.Address {
        var c: String? = null
        var c1: String? = null
        var c2: String? = null
        var c3: String? = null
        val dsc: SerialDescriptor = descriptor
        val atcm: CompositeDecoder = decoder.beginStructure(dsc)
        var seenMask: Int = 0
        loop@while (true) {
            // decodeElementIndex gives the next element's index, or -1 when the object ends; any
            // index outside 0..3 throws UnknownFieldException.
            when (val i: Int = atcm.decodeElementIndex(dsc)) {
                -1 -> break@loop
                0 -> {
                    // The previous value is passed in, but for a plain string a repeated key
                    // simply leaves the last one decoded.
                    c = atcm.decodeNullableSerializableElement(dsc, 0, StringSerializer, c)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    c1 = atcm.decodeNullableSerializableElement(dsc, 1, StringSerializer, c1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    c2 = atcm.decodeNullableSerializableElement(dsc, 2, StringSerializer, c2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    c3 = atcm.decodeNullableSerializableElement(dsc, 3, StringSerializer, c3)
                    seenMask = seenMask or 0x8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        atcm.endStructure(dsc)

        // An empty object leaves every field null, as the constructor defaults give.
        return ContactApiModel.Address(c, c1, c2, c3)
    }
}
