/*
 * Fills the canvas with colour C_2.h at 0.3 alpha through a clip built from two shapes. i6.p3_2.d
 * supplies the shapes from the canvas size and the filled, left, top and radius values. The canvas
 * state is saved before clipping and restored in finally, so the clips do not carry over into
 * later drawing.
 */
package app.ui.internal

class BehindRoundedDraw(
    val filled: Boolean,
    val left: Float,
    val top: Float,
    val radius: Float
) : (t0.f_2) -> Unit {
    override fun invoke(drawScope: t0.f_2) {
        val size = drawScope.c()
        val corners = i6.p3_2.d(drawScope, size, filled, left, top, radius)
        val outer = corners.d
        val inner = corners.e
        val save = drawScope.L()
        val previousSize = save.e()
        save.a().n()
        try {
            // Clip with both outlines, then fill what is left with a translucent color
            val transform = save.a
            val outline = r0.o0_2.g()
            val canvasScope = transform.d as t0.b_2
            r0.d0_2.a(outline, app.ui6.H_2.a(app.ui6.J_2.c(canvasScope.e()), outer))
            val hole = r0.o0_2.g()
            r0.d0_2.a(hole, app.ui6.H_2.a(app.ui6.J_2.c(canvasScope.e()), inner))
            // The clips go in order: the outer shape first with op 0, then the inner shape with
            // app.graphics.geometry.A_2.b.
            canvasScope.a().m(outline, 0)
            canvasScope.a().m(hole, app.graphics.geometry.A_2.b)
            val color = app.graphics.geometry.C_2.b(app.graphics.geometry.C_2.h, 0.3f)
            t0.f_2.k0(drawScope, color, 0L, 0L, 0f, null, null, 126)
        } finally {
            // This runs even if a clip or the fill throws, so the save above is always paired with
            // this restore.
            A.x_2.B(save, previousSize)
        }
    }
}
