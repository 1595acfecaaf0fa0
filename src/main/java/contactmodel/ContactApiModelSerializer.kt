/*
 * Converts ContactApiModel to and from kotlinx.serialization formats as an eight-element
 * structure: a nullable Long id, three required lists of channels, fields and groups, a nullable
 * nested Address handled by ContactAddressSerializer, a nullable Int address book id and two
 * nullable strings. The descriptor's element indexes tie together childSerializers, serialize and
 * deserialize, so adding or moving an element means changing all of them in step. Deserialize
 * records each element it meets in a bit mask and refuses to build the model unless all three
 * lists arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package contactmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContactApiModelSerializer : GeneratedSerializer<ContactApiModel> {
    /**
     * The false flag on channels, fields and groups makes them required; the other five are
     * optional and stay null when absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tech.torravel.fitapps_reteno.data.model.ContactApiModel", ContactApiModelSerializer, 8)
            .apply {
                addElement("id", true)
                addElement("channels", false)
                addElement("fields", false)
                addElement("groups", false)
                addElement("address", true)
                addElement("addressBookId", true)
                addElement("timeZone", true)
                addElement("languageCode", true)
            }

    /**
     * Order matches descriptor indexes 0 to 7; the three list serializers are not nullable because
     * those properties are required and never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        ListSerializer(ChannelSerializer),
        ListSerializer(FieldSerializer),
        ListSerializer(GroupSerializer),
        ContactAddressSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: ContactApiModel) {
        val dsc: SerialDescriptor = descriptor
        val bouts: CompositeEncoder = encoder.beginStructure(dsc)

        // Optional elements are written only when non-null or when the encoder asks for defaults,
        // so id = null with defaults off produces no id key.
        if (bouts.shouldEncodeElementDefault(dsc, 0) || value.id != null) {
            bouts.encodeNullableSerializableElement(dsc, 0, LongSerializer, value.id)
        }
        // The three lists are written unconditionally, empty or not, since deserialize rejects an
        // object that lacks any of them.
        bouts.encodeSerializableElement(dsc, 1, ListSerializer(ChannelSerializer), value.channels)
        bouts.encodeSerializableElement(dsc, 2, ListSerializer(FieldSerializer), value.fields)
        bouts.encodeSerializableElement(dsc, 3, ListSerializer(GroupSerializer), value.groups)

        if (bouts.shouldEncodeElementDefault(dsc, 4) || value.address != null) {
            bouts.encodeNullableSerializableElement(dsc, 4, ContactAddressSerializer, value.address)
        }
        if (bouts.shouldEncodeElementDefault(dsc, 5) || value.addressBookId != null) {
            bouts.encodeNullableSerializableElement(dsc, 5, IntSerializer, value.addressBookId)
        }
        if (bouts.shouldEncodeElementDefault(dsc, 6) || value.timeZone != null) {
            bouts.encodeNullableSerializableElement(dsc, 6, StringSerializer, value.timeZone)
        }
        if (bouts.shouldEncodeElementDefault(dsc, 7) || value.languageCode != null) {
            bouts.encodeNullableSerializableElement(dsc, 7, StringSerializer, value.languageCode)
        }

        bouts.endStructure(dsc)
    }

    override fun deserialize(decoder: Decoder): ContactApiModel {
        var c: Long? = null
        var c1: List<ContactApiModel.Channel>? = null
        var c2: List<ContactApiModel.Field>? = null
        var c3: List<ContactApiModel.Group>? = null
        var c4: ContactApiModel.Address? = null
        var c5: Int? = null
        var c6: String? = null
        var c7: String? = null

        val dsc: SerialDescriptor = descriptor
        val atcm: CompositeDecoder = decoder.beginStructure(dsc)
        var seenMask: Int = 0
        loop@while (true) {
            // Elements arrive in input order, not index order; -1 ends the loop and any index past
            // 7 throws UnknownFieldException.
            when (val i: Int = atcm.decodeElementIndex(dsc)) {
                -1 -> break@loop
                0 -> {
                    c = atcm.decodeNullableSerializableElement(dsc, 0, LongSerializer, c)
                    // Each branch sets bit 1 shl its index, so index 4 sets 0x10 and index 7 sets
                    // 0x80; after the loop only the bits of the three lists are checked.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    c1 = atcm.decodeSerializableElement(dsc, 1, ListSerializer(ChannelSerializer), c1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    c2 = atcm.decodeSerializableElement(dsc, 2, ListSerializer(FieldSerializer), c2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    c3 = atcm.decodeSerializableElement(dsc, 3, ListSerializer(GroupSerializer), c3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    c4 = atcm.decodeNullableSerializableElement(dsc, 4, ContactAddressSerializer, c4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    c5 = atcm.decodeNullableSerializableElement(dsc, 5, IntSerializer, c5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    c6 = atcm.decodeNullableSerializableElement(dsc, 6, StringSerializer, c6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    c7 = atcm.decodeNullableSerializableElement(dsc, 7, StringSerializer, c7)
                    seenMask = seenMask or 0x80
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the required check, so the object is fully consumed even
        // when a field turns out missing.
        atcm.endStructure(dsc)

        // The required channels, fields and groups are bits 0x2, 0x4 and 0x8, together 0xE.
        if (seenMask and 0xE != 0xE) throwMissingFieldException(seenMask, 0xE, dsc)
        // The !! are reached only after the mask check proved c1, c2 and c3 were assigned; e.g.
        // input with channels and fields but no groups gives mask 0x6, 0x6 and 0xE is 0x6, not
        // 0xE, so it throws before here.
        return ContactApiModel(c, c1!!, c2!!, c3!!, c4, c5, c6, c7)
    }
}
