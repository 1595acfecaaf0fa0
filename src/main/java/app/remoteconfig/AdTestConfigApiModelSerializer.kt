package app.remoteconfig

import Zj.n_2
import bk.p_2
import app.serialization3.L_2
import app.serialization3.y0_2

object AdTestConfigApiModelSerializer : L_2<AdTestConfigApiModel> {
    @JvmField
    val descriptor: y0_2 = y0_2("com.bralerio.remote_config.data.model.AdTestConfigApiModel", this, 1).apply {
        // Declared with true, unlike every other descriptor element here, matching the null
        // default of invalidAbTests.
        m("invalid_ab_tests", true)
    }

    override fun a(): p_2 = descriptor

    override fun b(): Array<Zj.c_2<*>> = arrayOf(
        ak.a_2.b(AdTestConfigApiModel.childSerializers[0])
    )

    @Suppress("UNCHECKED_CAST")
    override fun c(
        encoder: ck.f_2,
        value: AdTestConfigApiModel
    ) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        // A null list is written only when composite.B returns true for element 0; a non-null list
        // is always written.
        if (composite.B(descriptor, 0) || value.invalidAbTests != null) {
            composite.m(descriptor, 0, AdTestConfigApiModel.childSerializers[0] as Zj.c_2<List<String>>, value.invalidAbTests)
        }
        composite.c(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(decoder: ck.e_2): AdTestConfigApiModel {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        val childSerializers = AdTestConfigApiModel.childSerializers

        var seen0 = 0
        var localInvalidAbTests: List<String>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; any index other than 0 or -1 throws n_2.
            when (val index = composite.d(descriptor)) {
                0 -> {
                    // With one element, seen0 is just set to 1; localInvalidAbTests is passed back
                    // in, so a repeated key gets the earlier result.
                    localInvalidAbTests = composite.h(descriptor, 0, childSerializers[0], localInvalidAbTests) as List<String>?
                    seen0 = 1
                }
                -1 -> readAllFields = true
                else -> throw n_2(index)
            }
        }

        composite.c(descriptor)

        return AdTestConfigApiModel(
            seen = seen0,
            invalidAbTests = localInvalidAbTests,
            serializationConstructorMarker = null
        )
    }
}
