package app.remoteconfig

import Zj.n_2
import bk.p_2
import app.serialization3.L0_2
import app.serialization3.L_2
import app.serialization3.y0_2

object NpsSurveySerializer : L_2<NpsSurvey> {
    @JvmField
    val descriptor: y0_2 = y0_2("com.bralerio.remote_config.data.model.NpsSurvey", this, 2).apply {
        // Both elements are declared with false: language at index 0, categories at index 1.
        m("language", false)
        m("categories", false)
    }

    override fun a(): p_2 = descriptor

    /**
     * Index 1 comes from NpsSurvey.childSerializers, so that entry must stay non-null or the !!
     * throws.
     */
    override fun b(): Array<Zj.c_2<*>> = arrayOf<Zj.c_2<*>>(
        L0_2.a,
        NpsSurvey.childSerializers[1]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun c(
        encoder: ck.f_2,
        value: NpsSurvey
    ) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        composite.C(descriptor, 0, value.language)
        // The cast assumes childSerializers[1] handles List<NpsSurvey.Categories>; changing that
        // entry breaks this line.
        composite.e(descriptor, 1, NpsSurvey.childSerializers[1] as Zj.c_2<List<NpsSurvey.Categories>>, value.categories)
        composite.c(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(decoder: ck.e_2): NpsSurvey {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        val childSerializers = NpsSurvey.childSerializers

        var seen0 = 0
        var localLanguage: String? = null
        var localCategories: List<NpsSurvey.Categories>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; any other unexpected index throws n_2.
            when (val index = composite.d(descriptor)) {
                0 -> {
                    localLanguage = composite.m(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // localCategories is passed back in, so a second read of the same key receives
                    // the first result.
                    localCategories = composite.B(descriptor, 1, childSerializers[1]!!, localCategories) as List<NpsSurvey.Categories>?
                    seen0 = seen0 or 2
                }
                -1 -> readAllFields = true
                else -> throw n_2(index)
            }
        }

        composite.c(descriptor)

        return NpsSurvey(
            seen = seen0,
            language = localLanguage,
            categories = localCategories,
            serializationConstructorMarker = null
        )
    }
}
