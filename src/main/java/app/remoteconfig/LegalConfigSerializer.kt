package app.remoteconfig

import Zj.n_2
import bk.p_2
import app.serialization3.L0_2
import app.serialization3.L_2
import app.serialization3.y0_2

object LegalConfigSerializer : L_2<LegalConfig> {
    @JvmField
    val descriptor: y0_2 = y0_2("com.bralerio.remote_config.data.model.LegalConfig", this, 4).apply {
        // Element order fixes the indices 0 to 3 that c and d use; all four are declared with
        // false.
        m("updated_at", false)
        m("consent_type", false)
        m("highlight_url", false)
        m("target", false)
    }

    override fun a(): p_2 = descriptor

    /**
     * Order must match the element indices; only target, the one nullable property, is wrapped in
     * ak.a_2.b.
     */
    override fun b(): Array<Zj.c_2<*>> = arrayOf<Zj.c_2<*>>(
        L0_2.a,
        L0_2.a,
        L0_2.a,
        ak.a_2.b(TargetSerializer)
    )

    override fun c(
        encoder: ck.f_2,
        value: LegalConfig
    ) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        composite.C(descriptor, 0, value.updatedAt)
        composite.C(descriptor, 1, value.consentType)
        composite.C(descriptor, 2, value.highlightUrl)
        // target is passed even when null, so all four elements are always written in index order.
        composite.m(descriptor, 3, TargetSerializer, value.target)
        composite.c(descriptor)
    }

    override fun d(decoder: ck.e_2): LegalConfig {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)

        var seen0 = 0
        var localUpdatedAt: String? = null
        var localConsentType: String? = null
        var localHighlightUrl: String? = null
        var localTarget: Target? = null

        var readAllFields = false
        while (!readAllFields) {
            // Indices 0 to 3 set bits 1, 2, 4 and 8. Index -1 ends the loop, and any other index
            // throws n_2.
            when (val index = composite.d(descriptor)) {
                0 -> {
                    localUpdatedAt = composite.m(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    localConsentType = composite.m(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    localHighlightUrl = composite.m(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    localTarget = composite.h(descriptor, 3, TargetSerializer, localTarget) as Target?
                    seen0 = seen0 or 8
                }
                -1 -> readAllFields = true
                else -> throw n_2(index)
            }
        }

        // Reached only after index -1; an exception inside the loop skips it.
        composite.c(descriptor)

        return LegalConfig(
            seen = seen0,
            updatedAt = localUpdatedAt,
            consentType = localConsentType,
            highlightUrl = localHighlightUrl,
            target = localTarget,
            serializationConstructorMarker = null
        )
    }
}
