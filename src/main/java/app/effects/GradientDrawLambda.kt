/*
 * Draws the color list twice through TutorialComposables.drawGradient with one radius, at offsets
 * built from size and width.
 */
package app.effects

import i6.G_2

class GradientDrawLambda(
    val radius: Float,
    val size: Float,
    val gradientColors: List<Any?>,
    val width: Float,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val f = scope as t0.f_2
        val gradientColors: List<Any?> = this.gradientColors
        val zero = 0f
        // With size 360, divide is 120. The first offset comes from E(-120) and E(120) + E(0), and
        // the second from E(480) and E(width - 120).
        val divide = size / 3
        val startX = f.E(zero - divide)
        val zeroPx = f.E(zero)
        val offset = G_2.a(startX, f.E(divide) + zeroPx)
        val radius: Float = this.radius
        TutorialComposables.drawGradient(f, radius, offset, gradientColors)
        TutorialComposables.drawGradient(
            f,
            radius,
            G_2.a(f.E(size + divide), f.E(width - divide)),
            gradientColors
        )
        return Unit
    }
}
