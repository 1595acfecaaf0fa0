package app.remoteconfig

import Zj.n_2
import bk.p_2
import app.serialization3.L0_2
import app.serialization3.L_2
import app.serialization3.y0_2

object NpsSurveyCategoriesSerializer : L_2<NpsSurvey.Categories> {
    @JvmField
    val descriptor: y0_2 = y0_2("com.bralerio.remote_config.data.model.NpsSurvey.Categories", this, 4).apply {
        // Element order fixes indices 0 to 3; all four are declared with false, and the
        // constructor requires all four bits.
        m("category_id", false)
        m("category_name", false)
        m("category_description", false)
        m("subcategories", false)
    }

    override fun a(): p_2 = descriptor

    /**
     * Slot 3 comes from NpsSurvey.Categories.childSerializers, whose first three entries are null;
     * only index 3 may be dereferenced with !!.
     */
    override fun b(): Array<Zj.c_2<*>> = arrayOf<Zj.c_2<*>>(
        L0_2.a,
        L0_2.a,
        L0_2.a,
        NpsSurvey.Categories.childSerializers[3]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun c(
        encoder: ck.f_2,
        value: NpsSurvey.Categories
    ) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        composite.C(descriptor, 0, value.categoryId)
        composite.C(descriptor, 1, value.categoryName)
        composite.C(descriptor, 2, value.categoryDescription)
        // The cast assumes childSerializers[3] handles List<NpsSurvey.Subcategories>.
        composite.e(descriptor, 3, NpsSurvey.Categories.childSerializers[3] as Zj.c_2<List<NpsSurvey.Subcategories>>, value.subcategories)
        composite.c(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(decoder: ck.e_2): NpsSurvey.Categories {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        val childSerializers = NpsSurvey.Categories.childSerializers

        var seen0 = 0
        var localCategoryId: String? = null
        var localCategoryName: String? = null
        var localCategoryDescription: String? = null
        var localSubcategories: List<NpsSurvey.Subcategories>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Bits 1, 2, 4 and 8 follow indices 0 to 3. A missing category_description leaves seen
            // at 11, so construction calls w0_2.l.
            when (val index = composite.d(descriptor)) {
                0 -> {
                    localCategoryId = composite.m(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localCategoryName = composite.m(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    localCategoryDescription = composite.m(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    localSubcategories = composite.B(descriptor, 3, childSerializers[3]!!, localSubcategories) as List<NpsSurvey.Subcategories>?
                    seen0 = seen0 or 8
                }
                -1 -> readAllFields = true
                else -> throw n_2(index)
            }
        }

        // Reached only after index -1 has ended the loop.
        composite.c(descriptor)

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
