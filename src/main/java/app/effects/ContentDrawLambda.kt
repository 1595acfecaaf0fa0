package app.effects

import J0.H_2

class ContentDrawLambda(
    val color: Long,
    val strokeWidth: Float,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val contentScope = scope as t0.c_2
        val drawScope: H_2 = contentScope as H_2
        drawScope.a()
        val color: Long = this.color
        val strokeWidth: Float = this.strokeWidth
        // Only color and strokeWidth come from this instance; every other argument is fixed.
        t0.f_2.k0(drawScope, color, 0L, 0L, strokeWidth, null, null, 118)
        return Unit
    }
}
