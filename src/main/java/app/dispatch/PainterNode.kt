/*
 * Fills the node's area with an optional colour and an optional brush, shaped by an outline
 * derived from colorFilter. When colorFilter is r0.o0_2.a both fills are drawn without an outline;
 * otherwise b reuses the outline kept in contentScale while draw size, layout direction and
 * colorFilter match the last draw, and recomputes it through MultiTask kind 0 when any of them
 * differs. Q clears those cached keys so the next draw recomputes.
 */
package app.dispatch

import kotlin.jvm.internal.Ref

// Draws a colour and/or a brush inside the shape's outline; the outline is cached
// until the size, layout direction or shape changes.
class PainterNode(
    var estimatedSize: Long,
    var callback: r0.u_2?,
    var alpha: Float,
    var colorFilter: r0.t0_2,
) : k0.o_2(), J0.s_2, J0.y0_2 {
    /**
     * alignment, contentScale, painter and paintOnMeasure form the outline cache: last layout
     * direction, last outline, last colorFilter and last draw size.
     */
    var alignment: f1.r_2? = null
    var contentScale: app.graphics.geometry.Y_2? = null
    var painter: r0.t0_2? = null
    var paintOnMeasure: Long = q0.i_2.c

    override fun Q() {
        paintOnMeasure = q0.i_2.c
        alignment = null
        contentScale = null
        painter = null
        app.ui6.F4_2.h(this)
    }

    override fun b(scope: J0.H_2) {
        if (colorFilter === r0.o0_2.a) {
            // The colour fill is skipped when estimatedSize equals C_2.k; the brush fill still
            // runs whenever callback is non-null.
            if (!app.graphics.geometry.C_2.c(estimatedSize, app.graphics.geometry.C_2.k)) {
                t0.f_2.k0(scope, estimatedSize, 0L, 0L, 0.0f, null, null, 126)
            }
            val brush = callback
            if (brush != null) {
                t0.f_2.q0(scope, brush, 0L, 0L, alpha, null, 0, 118)
            }
        } else {
            val outlineRef = Ref.ObjectRef<app.graphics.geometry.Y_2?>()
            val drawScope = scope.d
            // All three keys must match; painter is compared with equals, so an equal but distinct
            // shape still reuses the cached outline.
            if (q0.i_2.a(drawScope.c(), paintOnMeasure) && scope.layoutDirection == alignment && painter == colorFilter) {
                outlineRef.element = contentScale!!
            } else {
                J0.z0_2.a(this, MultiTask(outlineRef, this, scope, 0))
            }
            contentScale = outlineRef.element
            paintOnMeasure = drawScope.c()
            alignment = scope.layoutDirection
            painter = colorFilter
            // The !! requires outlineRef to be filled by now; on a cache hit it already was,
            // through contentScale!!.
            val outline = outlineRef.element!!
            if (!app.graphics.geometry.C_2.c(estimatedSize, app.graphics.geometry.C_2.k)) {
                val color = estimatedSize
                val style = t0.i_2.a
                val blendMode = t0.e_2.b
                // Rectangles are drawn from their top-left corner with their width and height;
                // rounded outlines without a path use one radius from h for both axes; the rest
                // draw their path.
                if (outline is app.graphics.geometry.Y_2.b_2) {
                    val rect = outline.a
                    scope.G(color, app.ui6.G_2.a(rect.a, rect.b), app.ui6.J_2.a(rect.f(), rect.d()), 1.0f, style, null, blendMode)
                } else if (outline is app.graphics.geometry.Y_2.c_2) {
                    val path = outline.b
                    if (path == null) {
                        val roundRect = outline.a
                        val radius = q0.b_2.b(roundRect.h)
                        val top = roundRect.b
                        scope.V(color, app.ui6.G_2.a(roundRect.a, top), app.ui6.J_2.a(roundRect.b(), roundRect.a()), app.ui6.D_2.a(radius, radius), style, 1.0f, null, blendMode)
                    } else {
                        scope.p0(path, color, 1.0f, style, null, blendMode)
                    }
                } else {
                    if (outline !is app.graphics.geometry.Y_2.a_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    scope.p0(outline.a, color, 1.0f, style, null, blendMode)
                }
            }
            // The brush pass repeats the same outline dispatch, drawn after the colour fill and
            // using alpha instead of full opacity.
            val brush = callback
            if (brush != null) {
                val brushAlpha = alpha
                val style = t0.i_2.a
                val blendMode = t0.e_2.b
                if (outline is app.graphics.geometry.Y_2.b_2) {
                    val rect = outline.a
                    scope.B0(brush, app.ui6.G_2.a(rect.a, rect.b), app.ui6.J_2.a(rect.f(), rect.d()), brushAlpha, style, null, blendMode)
                } else if (outline is app.graphics.geometry.Y_2.c_2) {
                    val path = outline.b
                    if (path == null) {
                        val roundRect = outline.a
                        val radius = q0.b_2.b(roundRect.h)
                        val top = roundRect.b
                        scope.d(brush, app.ui6.G_2.a(roundRect.a, top), app.ui6.J_2.a(roundRect.b(), roundRect.a()), app.ui6.D_2.a(radius, radius), brushAlpha, style, null, blendMode)
                    } else {
                        scope.r0(path, brush, brushAlpha, style, null, blendMode)
                    }
                } else {
                    if (outline !is app.graphics.geometry.Y_2.a_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    scope.r0(outline.a, brush, brushAlpha, style, null, blendMode)
                }
            }
        }
        scope.a()
    }
}
