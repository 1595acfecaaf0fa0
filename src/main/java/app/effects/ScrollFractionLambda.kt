/*
 * Computes a value from a scroll state on demand, and the variant picks the state type. Variants 0
 * and 1 cap value by a number read from the state, with variant 0 doing so only when state.d.a.h()
 * is 0. Any other variant treats value as a percentage of layoutInfo.l() + layoutInfo.k() and
 * returns the target of the first visible item that reaches it, or null when no item is visible.
 */
package app.effects

import A.Z0_2
import C.L0_2
import G.D_2
import G.k_2
import G.t_2
import app.snapping.SnapLayoutInfo
import app.snapping.SnapScrollLambda
import app.snapping.SnapScrollState
import kotlin.math.min

class ScrollFractionLambda(
    val scrollState: L0_2,
    val value: Float,
    val variant: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                val state: D_2 = scrollState as D_2
                val transform: Int = state.d.a.h()
                val value: Float = this.value
                if (transform == 0) {
                    min(state.d.b.h().toFloat(), value)
                } else {
                    value
                }
            }
            1 -> {
                val state: Z0_2 = scrollState as Z0_2
                min(state.a.h().toFloat(), this.value)
            }
            else -> {
                val state: SnapScrollState = scrollState as SnapScrollState
                val information = SnapLayoutInfo(state.layoutInfo.h(), SnapScrollLambda(state, 2))
                if (information.visibleItems().isEmpty()) {
                    null
                } else {
                    val layoutInfo: t_2 = information.layoutInfo
                    val one: Int = layoutInfo.k()
                    val like: Float = (layoutInfo.l() + one) * value / 100.0f
                    // First visible item whose edge reaches the given percentage of the viewport
                    val match = information
                        .visibleItems()
                        .firstOrNull { entry ->
                            val itemInfo: k_2 = entry.item
                            // Both branches compute k() minus the absolute value of l(). With
                            // layout k() 100, l() 900 and value 50, like is 500, so an item with
                            // k() 560 and l() -30 matches at 530.
                            if (itemInfo.l() < 0) {
                                itemInfo.k() + itemInfo.l() >= like
                            } else {
                                itemInfo.k() - itemInfo.l() >= like
                            }
                        }
                    match?.target
                }
            }
        }
}
