/*
 * Encodes and decodes NpsSurvey.Subcategories, the innermost survey level, as two required
 * strings: subcategory_id and subcategory_name. serialize writes both in index order. deserialize
 * reads them in whatever order the decoder returns, notes each in a bitmask and builds the object
 * through the Subcategories deserialization constructor. NpsSurveyCategoriesSerializer reaches
 * this object through the list serializer stored in NpsSurvey.Categories.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubcategoriesSerializer : GeneratedSerializer<NpsSurvey.Subcategories> {
    /**
     * The element count 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.remote_config.data.model.NpsSurvey.Subcategories", this, 2).apply {
        // Element order fixes indices 0 and 1, which map to bits 1 and 2 in deserialize.
        addElement("subcategory_id", false)
        addElement("subcategory_name", false)
    }


    /**
     * Both entries are plain string serializers, one per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer()
    )

    override fun serialize(
        encoder: Encoder,
        value: NpsSurvey.Subcategories
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Both strings are non-null, so both are always written.
        composite.encodeStringElement(descriptor, 0, value.subcategoryId)
        composite.encodeStringElement(descriptor, 1, value.subcategoryName)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NpsSurvey.Subcategories {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Starts at 0, and each index read ORs in its own bit.
        var seen0 = 0
        var localSubcategoryId: String? = null
        var localSubcategoryName: String? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; anything besides 0, 1 or -1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // If a key repeats, the later value replaces the earlier one and the bit stays
                    // set.
                    localSubcategoryId = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localSubcategoryName = composite.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after decodeElementIndex returns -1.
        composite.endStructure(descriptor)

        // Both bits must be set (seen 3); otherwise the constructor calls throwMissingFieldException.
        return NpsSurvey.Subcategories(
            seen = seen0,
            subcategoryId = localSubcategoryId,
            subcategoryName = localSubcategoryName,
            serializationConstructorMarker = null
        )
    }
}
