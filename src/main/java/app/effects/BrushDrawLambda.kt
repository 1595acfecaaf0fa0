package app.effects

import J0.H_2
import app.graphics.geometry.V_2
import app.graphics.geometry.p_2

class BrushDrawLambda(
    val brush: V_2,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? =
        when (variant) {
            0 -> {
                val c = scope as o0.c_2
                val brush: V_2 = this.brush
                // Variant 0 passes c.a a variant-1 copy with the same brush, and that copy does
                // the drawing.
                c.a(BrushDrawLambda(brush, 1))
            }
            else -> {
                val c = scope as t0.c_2
                val e: V_2 = this.brush
                val h: H_2 = c as H_2
                h.a()
                t0.f_2.q0(h, e, 0L, 0L, 0.0f, null, p_2.j, 62)
                Unit
            }
        }
}
