package app.remoteconfig

import app.serialization3.G0
import app.serialization3.w0_2

/**
 * Each nested type checks its own seen bits against its own descriptor, so a missing field is
 * reported at its own level.
 */
@Zj.i_2
data class NpsSurvey(
    val language: String,
    val categories: List<Categories>
) {
    // Deserialization constructor; throws a missing-field error unless both fields were read.
    constructor(
        seen: Int,
        language: String?,
        categories: List<Categories>?,
        serializationConstructorMarker: G0?
    ) : this(
        language.also { if ((seen and 3) != 3) w0_2.l(seen, 3, NpsSurveySerializer.descriptor) }!!,
        categories!!
    )

    @Zj.i_2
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
            serializationConstructorMarker: G0?
        ) : this(
            categoryId.also { if ((seen and 15) != 15) w0_2.l(seen, 15, NpsSurveyCategoriesSerializer.descriptor) }!!,
            categoryName!!,
            categoryDescription!!,
            subcategories!!
        )

        companion object {
            // Null entries mark the three string slots; index 3 alone holds a list serializer,
            // read with !! by NpsSurveyCategoriesSerializer.
            @JvmField
            val childSerializers = arrayOf<Zj.c_2<*>?>(null, null, null, dk.e_2(SubcategoriesSerializer))

            fun serializer(): Zj.c_2<Categories> {
                return NpsSurveyCategoriesSerializer
            }
        }
    }

    /**
     * Example: with only subcategory_id present, seen is 1; 1 and 3 is 1, not 3, so w0_2.l is
     * called.
     */
    @Zj.i_2
    data class Subcategories(
        val subcategoryId: String,
        val subcategoryName: String
    ) {
        // Deserialization constructor; throws a missing-field error unless both fields were read.
        constructor(
            seen: Int,
            subcategoryId: String?,
            subcategoryName: String?,
            serializationConstructorMarker: G0?
        ) : this(
            subcategoryId.also { if ((seen and 3) != 3) w0_2.l(seen, 3, SubcategoriesSerializer.descriptor) }!!,
            subcategoryName!!
        )

        companion object {
            fun serializer(): Zj.c_2<Subcategories> {
                return SubcategoriesSerializer
            }
        }
    }

    companion object {
        /**
         * Index 0 is null for language; index 1 must stay non-null because NpsSurveySerializer
         * dereferences it with !!.
         */
        @JvmField
        val childSerializers = arrayOf<Zj.c_2<*>?>(null, dk.e_2(NpsSurveyCategoriesSerializer))

        fun serializer(): Zj.c_2<NpsSurvey> {
            return NpsSurveySerializer
        }
    }
}
