package app.counter

import D0.S_2
import J0.k_2
import U.B0_2
import U.J0_2
import U.j2_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.w_2
import helpers.ComposeOutlines
import k0.m_2
import k0.r_2
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2
import theme.DarkMode
import ui.Themes

/**
 * kind picks the layer. 2 applies the theme and nests kind 1, which provides the content color and
 * nests kind 0, the widget body.
 */
class CounterContent(
    val owner: CounterWidget,
    val kind: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(p1: o_2, p2: Int): Unit {
        when (kind) {
            // Widget body with a loading overlay
            0 -> {
                // Every kind skips its body through T() when the masked change bits equal 2 and
                // F() allows it.
                if ((p2 and 0xb) == 2 && (p1 as p_2).F()) {
                    (p1 as p_2).T()
                } else {
                    val modifier = m_2.a
                    val measurePolicy = F.p_2.e(k0.b_2.b, false)
                    val keyHash = w_2.w(p1)
                    val composerImpl = p1 as p_2
                    val localMap = composerImpl.o()
                    val materialized = r_2.d(p1, modifier)
                    val constructor = k_2.b
                    if (composerImpl.a == null) {
                        // Fails when no applier is attached
                        w_2.y()
                        throw NullPointerException()
                    }
                    composerImpl.d0()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = k_2.g
                    w_2.J(p1, measurePolicy, setMeasurePolicy)
                    val setLocalMap = k_2.f
                    w_2.J(p1, localMap, setLocalMap)
                    val setKeyHash = k_2.j
                    // The key hash is written only when O is set or the value read by P() differs,
                    // so an unchanged hash is not rewritten.
                    if (composerImpl.O || composerImpl.P() != keyHash) {
                        ComposeOutlines.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = k_2.d
                    w_2.J(p1, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.c_2.a
                    val loading = w_2.o(owner.loadingFlow, false, null, p1, 56, 2)
                    // render runs before the overlay, so the overlay is emitted after the widget
                    // content in the same box.
                    owner.render(null, p1, 64)
                    // This group is closed by t(false) after the if, so the group stays balanced
                    // whether or not the overlay is emitted.
                    composerImpl.Z(580540354)
                    if (loading.value as Boolean) {
                        // Half-transparent overlay shown while loading
                        val center = k0.b_2.f
                        val overlayBounds = boxScope.a(modifier)
                        val overlay = androidx.compose.foundation.a_2.b(overlayBounds, C_2.b(C_2.k, 0.5F), o0_2.a)
                        composerImpl.Z(580551551)
                        var pointerHandler = composerImpl.P()
                        // The pointer block is created on the first composition only and stored in
                        // the slot; later passes reuse the stored instance.
                        if (pointerHandler == n_2.a) {
                            pointerHandler = PointerInputBlock(2, null)
                            composerImpl.j0(pointerHandler)
                        }
                        val block = pointerHandler as Function2<Any?, Any?, Any?>
                        composerImpl.t(false)
                        val overlayModifier = S_2.a(overlay, Unit, block)
                        val overlayPolicy = F.p_2.e(center, false)
                        val overlayKeyHash = w_2.w(p1)
                        val overlayLocalMap = composerImpl.o()
                        val overlayMaterialized = r_2.d(p1, overlayModifier)
                        composerImpl.d0()
                        if (composerImpl.O) {
                            composerImpl.n(constructor)
                        } else {
                            composerImpl.m0()
                        }
                        w_2.J(p1, overlayPolicy, setMeasurePolicy)
                        w_2.J(p1, overlayLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.P() != overlayKeyHash) {
                            ComposeOutlines.setKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
                        }
                        w_2.J(p1, overlayMaterialized, setModifier)
                        j2_2.b(null, 0L, 0.0F, 0L, 0, p1, 0, 31)
                        // This closes the overlay node; the t(true) below closes the outer box
                        // node.
                        composerImpl.t(true)
                    }
                    composerImpl.t(false)
                    composerImpl.t(true)
                }
            }
            // Provides the content color from the color scheme
            1 -> {
                if ((p2 and 0xb) == 2 && (p1 as p_2).F()) {
                    (p1 as p_2).T()
                } else {
                    val localContentColor = J0_2.a
                    Y.r_2.a
                    val colorSchemeLocal = U.D0_2.a
                    val contentColor = ((p1 as p_2).m(colorSchemeLocal) as B0_2).e()
                    w_2.a(
                        localContentColor.c(C_2(contentColor)),
                        g0.c_2.c(1298679676, CounterContent(owner, 0), p1),
                        p1,
                        56,
                    )
                }
            }
            // Applies the dark or light theme
            else -> {
                if ((p2 and 0xb) == 2 && (p1 as p_2).F()) {
                    (p1 as p_2).T()
                } else {
                    Themes.appTheme(
                        if (DarkMode.isEnabled(p1)) U.D0_2.c() else U.D0_2.d(),
                        null,
                        null,
                        g0.c_2.c(-148511684, CounterContent(owner, 1), p1),
                        p1,
                        3072,
                        6,
                    )
                }
            }
        }
    }
}
