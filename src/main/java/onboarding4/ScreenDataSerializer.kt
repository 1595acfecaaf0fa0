/*
 * Encodes a ScreenData as seven indexed fields and decodes it back, using one descriptor whose
 * registration order fixes each field's index. Encoding writes the first six fields every time and
 * writes screenId only when it differs from value.screen.id, unless output.B for index 6 returns
 * true. Decoding reads indices until -1, keeps a bit mask of the indices seen, and passes it with
 * the seven values and a trailing null to the ScreenData constructor.
 */
package onboarding4

import Zj.c_2
import Zj.n_2
import app.serialization2.a_2
import app.onboarding.flow.OnboardingStep
import app.onboarding6.ScreenConfig
import bk.p_2
import ck.e_2
import ck.f_2
import app.serialization3.L0_2
import app.serialization3.L_2
import app.serialization3.V_2
import app.serialization3.h_2
import app.serialization3.y0_2

object ScreenDataSerializer : L_2<ScreenData> {
    /**
     * Seven names, with indices 0 to 6 in this order. Only screenId is registered with true, and
     * it is also the only field c writes conditionally.
     */
    val descriptor: y0_2 = y0_2("com.bralerio.onboarding.domain.model.ScreenData", this, 7).apply {
        m("screen", false)
        m("version", false)
        m("isPayment", false)
        m("isSkippable", false)
        m("products", false)
        m("screenConfig", false)
        m("screenId", true)
    }

    override fun a(): p_2 = descriptor

    /**
     * screen and screenConfig come straight from childSerializers, and products is the one
     * childSerializers entry passed through a_2.b. version, isPayment, isSkippable and screenId
     * use V_2.a, h_2.a, h_2.a and L0_2.a rather than childSerializers entries.
     */
    override fun b(): Array<c_2<*>> {
        val childSerializers = ScreenData.childSerializers
        return arrayOf(
            childSerializers[0], // screen (required, non-nullable)
            V_2.a, // version
            h_2.a, // isPayment
            h_2.a, // isSkippable
            a_2.b(childSerializers[4]), // products (nullable)
            childSerializers[5], // screenConfig (required, non-nullable)
            L0_2.a, // screenId
        )
    }

    override fun c(encoder: f_2, value: ScreenData) {
        val output = encoder.b(descriptor)
        val childSerializers = ScreenData.childSerializers

        // Indices 0 to 5 are written on every call, whatever their values.
        output.e(descriptor, 0, childSerializers[0], value.screen)
        // This call takes the index first and the descriptor last, unlike the other writes.
        output.l(1, value.version, descriptor)
        output.D(descriptor, 2, value.isPayment)
        output.D(descriptor, 3, value.isSkippable)
        output.m(descriptor, 4, childSerializers[4], value.products)
        output.e(descriptor, 5, childSerializers[5], value.screenConfig)
        // screenId defaults to value.screen.id. A ScreenData whose screenId equals its screen's id
        // writes only six fields, unless B returns true for index 6.
        if (output.B(descriptor, 6) || value.screenId != value.screen.id) output.C(descriptor, 6, value.screenId)

        output.c(descriptor)
    }

    override fun d(decoder: e_2): ScreenData {
        val input = decoder.b(descriptor)
        val childSerializers = ScreenData.childSerializers

        // One bit per index is read. Input with all seven fields gives 0x7F; input without
        // screenId gives 0x3F.
        var fields: Int = 0
        var screen: OnboardingStep? = null
        var version: Int = 0
        var isPayment: Boolean = false
        var isSkippable: Boolean = false
        var products: List<ProductId?>? = null
        var screenConfig: ScreenConfig? = null
        var screenId: String? = null
        var decoding = true

        while (decoding) {
            when (val index = input.d(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // screen and screenConfig are read with input.B and cast to non-null types,
                    // mirroring output.e in c. If either index never appears, the local stays
                    // null.
                    screen = input.B(descriptor, 0, childSerializers[0], screen) as OnboardingStep
                    fields = fields or 0x1
                }
                1 -> {
                    version = input.g(descriptor, 1)
                    fields = fields or 0x2
                }
                2 -> {
                    isPayment = input.D(descriptor, 2)
                    fields = fields or 0x4
                }
                3 -> {
                    isSkippable = input.D(descriptor, 3)
                    fields = fields or 0x8
                }
                4 -> {
                    products = input.h(descriptor, 4, childSerializers[4], products) as List<ProductId?>?
                    fields = fields or 0x10
                }
                5 -> {
                    screenConfig = input.B(descriptor, 5, childSerializers[5], screenConfig) as ScreenConfig
                    fields = fields or 0x20
                }
                6 -> {
                    // screenId is read with m directly and takes no serializer.
                    screenId = input.m(descriptor, 6)
                    fields = fields or 0x40
                }
                else -> throw n_2(index)
            }
        }
        input.c(descriptor)
        // The constructor takes the mask first, then the seven values in index order, then null.
        return ScreenData(
            fields,
            screen,
            version,
            isPayment,
            isSkippable,
            products,
            screenConfig,
            screenId,
            null,
        )
    }
}
