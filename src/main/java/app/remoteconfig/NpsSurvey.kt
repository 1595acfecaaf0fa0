/*
 * Models a survey as a language plus a list of categories, each holding subcategories, and links
 * every class to its serializer object through serializer(). Each class has a deserialization
 * constructor that takes the bitmask of fields its serializer read. That constructor throws a
 * missing-field error unless every bit is set. The companion childSerializers arrays hold list
 * serializers at the indices of list-typed fields and null elsewhere. The serializers read those
 * slots with !!, so a null must never sit at a list index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

data class NpsSurvey(
    val language: String,
    val categories: List<Categories>
) {
    // Deserialization constructor; throws a missing-field error unless both fields were read.
    constructor(
        seen: Int,
        language: String?,
        categories: List<Categories>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        language.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, NpsSurveySerializer.descriptor) }!!,
        categories!!
    )

    data class Categories(
        val categoryId: String,
        val categoryName: String,
        val categoryDescription: String,
        val subcategories: List<Subcategories>
    ) {
        // Deserialization constructor; throws a missing-field error unless all four fields were read.
        constructor(
            seen: Int,
            categoryId: String?,
            categoryName: String?,
            categoryDescription: String?,
            subcategories: List<Subcategories>?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            categoryId.also { if ((seen and 15) != 15) throwMissingFieldException(seen, 15, NpsSurveyCategoriesSerializer.descriptor) }!!,
            categoryName!!,
            categoryDescription!!,
            subcategories!!
        )

        companion object {
            @JvmField
            val childSerializers = arrayOf<KSerializer<*>?>(null, null, null, ListSerializer(SubcategoriesSerializer))

            fun serializer(): KSerializer<Categories> {
                return NpsSurveyCategoriesSerializer
            }
        }
    }

    /**
     * Example: with only subcategory_id present, seen is 1; 1 and 3 is 1, not 3, so throwMissingFieldException is
     * called.
     */
    data class Subcategories(
        val subcategoryId: String,
        val subcategoryName: String
    ) {
        // Deserialization constructor; throws a missing-field error unless both fields were read.
        constructor(
            seen: Int,
            subcategoryId: String?,
            subcategoryName: String?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            subcategoryId.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, SubcategoriesSerializer.descriptor) }!!,
            subcategoryName!!
        )

        companion object {
            fun serializer(): KSerializer<Subcategories> {
                return SubcategoriesSerializer
            }
        }
    }

    companion object {
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(NpsSurveyCategoriesSerializer))

        fun serializer(): KSerializer<NpsSurvey> {
            return NpsSurveySerializer
        }
    }
}
