/*
 * Encodes and decodes NpsSurvey as a language string followed by a categories list. The list
 * element uses NpsSurvey.childSerializers[1], which wraps NpsSurveyCategoriesSerializer. As a
 * result, each category has its own serializer, and so does each subcategory below it. deserialize
 * tracks the two elements in a bitmask and leaves the required-field check to NpsSurvey's
 * deserialization constructor.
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

object NpsSurveySerializer : GeneratedSerializer<NpsSurvey> {
    /**
     * Two elements, both required; their order sets indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.remote_config.data.model.NpsSurvey", this, 2).apply {
        addElement("language", false)
        addElement("categories", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        NpsSurvey.childSerializers[1]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: NpsSurvey
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.language)
        // The unchecked cast is valid because slot 1 is
        // ListSerializer(NpsSurveyCategoriesSerializer).
        composite.encodeSerializableElement(descriptor, 1, NpsSurvey.childSerializers[1] as KSerializer<List<NpsSurvey.Categories>>, value.categories)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NpsSurvey {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = NpsSurvey.childSerializers

        // Bit 1 means language was read and bit 2 means categories was read; the constructor needs
        // both, a value of 3.
        var seen0 = 0
        var localLanguage: String? = null
        var localCategories: List<NpsSurvey.Categories>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; any other unexpected index throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    localLanguage = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // Errors from a nested category, such as a missing required field, propagate
                    // out of this call.
                    localCategories = composite.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, localCategories) as List<NpsSurvey.Categories>?
                    seen0 = seen0 or 2
                }
                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure only after the loop has consumed -1.
        composite.endStructure(descriptor)

        // Example: input with only language gives seen 1, so construction throws a missing-field
        // error.
        return NpsSurvey(
            seen = seen0,
            language = localLanguage,
            categories = localCategories,
            serializationConstructorMarker = null
        )
    }
}
