/*
 * Draws one arc through an InsetArcDrawer built from the same parameters, calling the canvas's n
 * with four values before the drawer runs. sweepAngle picks those values. Below a full sweep only
 * the fourth value is set; at 360 or more, all four come from one offset built from half the size
 * difference each way. The finally block calls n again with each value negated, even if the drawer
 * throws.
 */
package app.ui.internal

class RotatedCanvasBlock(
    val sweepAngle: Float,
    val startAngle: Float,
    val arcSize: Float,
    val gapAngle: Float,
    val strokeWidth: Float,
    val innerPadding: Float,
    val outerPadding: Float,
    val cornerRadius: Float,
    val trackColor: Long,
    val shadowColor: Long,
    val drawBlock: (t0.f_2) -> Unit,
    val progressDrawer: yj.g_2
) : (t0.f_2) -> Unit {

    override fun invoke(canvasScope: t0.f_2) {
        // The drawer takes startAngle and arcSize before sweepAngle, which is not this class's
        // field order.
        val arcDrawer = InsetArcDrawer(
            startAngle,
            arcSize,
            sweepAngle,
            gapAngle,
            strokeWidth,
            innerPadding,
            outerPadding,
            cornerRadius,
            trackColor,
            shadowColor,
            drawBlock,
            progressDrawer
        )
        // Insets applied to the drawing area while the arc is drawn
        val clipRect = if (sweepAngle < 360f) {
            // Example: if e of the size is 300 and b is 200, the fourth value is -100.
            val bottomInset = -(q0.i_2.e(canvasScope.c()) - q0.i_2.b(canvasScope.c()))
            q0.f_2(0f, 0f, 0f, bottomInset)
        } else {
            val sizeDiff = q0.i_2.e(canvasScope.c()) - q0.i_2.b(canvasScope.c())
            // With the same 300 and 200, the two arguments before d_2.a are 50 and -50.
            val insetOffset = app.ui6.G_2.a(
                kotlin.ranges.d_2.a(sizeDiff / 2f, 0f),
                kotlin.ranges.d_2.a((q0.i_2.b(canvasScope.c()) - q0.i_2.e(canvasScope.c())) / 2f, 0f)
            )
            q0.f_2(
                q0.e_2.d(insetOffset),
                q0.e_2.e(insetOffset),
                q0.e_2.d(insetOffset),
                q0.e_2.e(insetOffset)
            )
        }
        val canvas = canvasScope.L().a
        val hoisted = clipRect
        val left = hoisted.a
        val top = hoisted.b
        val right = hoisted.c
        val bottom = hoisted.d
        canvas.n(left, top, right, bottom)
        try {
            arcDrawer.invoke(canvasScope)
        } finally {
            // The values are negated from the same four locals, so this call mirrors the one made
            // before drawing.
            canvasScope.L().a.n(-left, -top, -right, -bottom)
        }
    }
}
