package app.remoteconfig

import Zj.n_2
import bk.p_2
import app.serialization3.L0_2
import app.serialization3.L_2
import app.serialization3.y0_2

object SubcategoriesSerializer : L_2<NpsSurvey.Subcategories> {
    @JvmField
    val descriptor: y0_2 = y0_2("com.bralerio.remote_config.data.model.NpsSurvey.Subcategories", this, 2).apply {
        // Element order fixes indices 0 and 1, which map to bits 1 and 2 in d.
        m("subcategory_id", false)
        m("subcategory_name", false)
    }

    override fun a(): p_2 = descriptor

    /**
     * Two entries, one per element, in the same index order as the descriptor.
     */
    override fun b(): Array<Zj.c_2<*>> = arrayOf<Zj.c_2<*>>(
        L0_2.a,
        L0_2.a
    )

    override fun c(
        encoder: ck.f_2,
        value: NpsSurvey.Subcategories
    ) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        composite.C(descriptor, 0, value.subcategoryId)
        composite.C(descriptor, 1, value.subcategoryName)
        composite.c(descriptor)
    }

    override fun d(decoder: ck.e_2): NpsSurvey.Subcategories {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)

        var seen0 = 0
        var localSubcategoryId: String? = null
        var localSubcategoryName: String? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; anything besides 0, 1 or -1 throws n_2.
            when (val index = composite.d(descriptor)) {
                0 -> {
                    localSubcategoryId = composite.m(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localSubcategoryName = composite.m(descriptor, 1)
                    seen0 = seen0 or 2
                }
                -1 -> readAllFields = true
                else -> throw n_2(index)
            }
        }

        composite.c(descriptor)

        // Both bits must be set (seen 3); otherwise the constructor calls w0_2.l.
        return NpsSurvey.Subcategories(
            seen = seen0,
            subcategoryId = localSubcategoryId,
            subcategoryName = localSubcategoryName,
            serializationConstructorMarker = null
        )
    }
}
