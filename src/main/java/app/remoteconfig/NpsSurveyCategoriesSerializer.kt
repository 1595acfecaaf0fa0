/*
 * Encodes and decodes NpsSurvey.Categories as four required elements: category_id, category_name,
 * category_description and subcategories. The three strings use encodeStringElement and
 * decodeStringElement. The subcategories list goes through
 * NpsSurvey.Categories.childSerializers[3], a list of SubcategoriesSerializer items, so
 * SubcategoriesSerializer handles each nested entry. deserialize records which indices it read in
 * a bitmask and hands it to the Categories deserialization constructor, which performs the
 * required-field check.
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

object NpsSurveyCategoriesSerializer : GeneratedSerializer<NpsSurvey.Categories> {
    /**
     * The count 4 must match the four addElement calls, and false makes each element required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.remote_config.data.model.NpsSurvey.Categories", this, 4).apply {
        addElement("category_id", false)
        addElement("category_name", false)
        addElement("category_description", false)
        addElement("subcategories", false)
    }


    /**
     * Index 3 reuses the shared list serializer; !! holds because the companion sets that slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        NpsSurvey.Categories.childSerializers[3]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: NpsSurvey.Categories
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.categoryId)
        composite.encodeStringElement(descriptor, 1, value.categoryName)
        composite.encodeStringElement(descriptor, 2, value.categoryDescription)
        // The unchecked cast holds because slot 3 is ListSerializer(SubcategoriesSerializer).
        composite.encodeSerializableElement(descriptor, 3, NpsSurvey.Categories.childSerializers[3] as KSerializer<List<NpsSurvey.Subcategories>>, value.subcategories)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NpsSurvey.Categories {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = NpsSurvey.Categories.childSerializers

        var seen0 = 0
        var localCategoryId: String? = null
        var localCategoryName: String? = null
        var localCategoryDescription: String? = null
        // Stays null until index 3 is read; it is also passed as the previous value to
        // decodeSerializableElement.
        var localSubcategories: List<NpsSurvey.Subcategories>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Bits 1, 2, 4 and 8 follow indices 0 to 3. A missing category_description leaves seen
            // at 11, so construction calls throwMissingFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    localCategoryId = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localCategoryName = composite.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    localCategoryDescription = composite.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    // SubcategoriesSerializer decodes each list item, so a subcategory missing a
                    // field throws here, before the category itself is built.
                    localSubcategories = composite.decodeSerializableElement(descriptor, 3, childSerializers[3]!!, localSubcategories) as List<NpsSurvey.Subcategories>?
                    seen0 = seen0 or 8
                }
                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only once decodeElementIndex has returned -1.
        composite.endStructure(descriptor)

        // Example: when all keys are present, seen is 15 and the result is a Categories holding
        // the decoded list.
        return NpsSurvey.Categories(
            seen = seen0,
            categoryId = localCategoryId,
            categoryName = localCategoryName,
            categoryDescription = localCategoryDescription,
            subcategories = localSubcategories,
            serializationConstructorMarker = null
        )
    }
}
