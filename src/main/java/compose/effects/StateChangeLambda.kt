/*
 * Holds two behaviors in one function object, chosen by caseIndex. One forwards calls at a limited
 * rate, using a timestamp kept in a shared Ref.LongRef. The other is a draw callback. It joins the
 * highlight outlines into one path, clips that path out of the canvas, and fills everything else.
 */
package compose.effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.motion.HighlightRect
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Case 0 forwards its argument to the callback held in [stateHolder] at most once
 * per [intervalMillis], tracking the last call time in [owner].
 *
 * Other cases fill the draw area with the color held in [intervalMillis],
 * leaving out the highlighted outlines held in [owner].
 */
class StateChangeLambda(
    val owner: Any?,
    val intervalMillis: Long,
    val stateHolder: Any?,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val now = System.currentTimeMillis()
                val throttle = owner as Ref.LongRef
                // The check is strictly greater-than. With an interval of 500 and a last call at
                // 1000, a call at 1500 is dropped and a call at 1501 passes. Dropped calls don't
                // update the stored time, so they don't extend the wait.
                if (now - throttle.element > intervalMillis) {
                    throttle.element = now
                    ((stateHolder as MutableState<*>).value as Function1<Any?, Any?>).invoke(
                        p1
                    )
                }
                Unit
            }

            else -> {
                val drawScope = p1 as DrawScope
                val p = Paint()
                // In this case intervalMillis holds packed color bits and is turned back into a
                // Color, not a duration.
                p.color = Color(intervalMillis.toULong())
                val candidateScaled = Path()
                // A null list counts as empty. Then nothing is clipped and the whole area is
                // filled.
                for (candidateScaled2 in (
                    ((owner as State<*>).value as List<HighlightRect>?)
                        ?: emptyList()
                    ).toList()
                ) {
                    val p2 = Path()
                    p2.addOutline(candidateScaled2.outline)
                    // Each outline is moved by its own offset plus the offset that stateHolder's
                    // function returns. That function is called again for every outline.
                    candidateScaled.addPath(
                        p2,
                        candidateScaled2.offset + (stateHolder as Function0<Offset>).invoke()
                    )
                }
                val canvas = drawScope.drawContext.canvas
                // The canvas is saved before the clip and restored in finally, so the clip never
                // affects later drawing, even if the fill throws.
                canvas.save()
                try {
                    val canvas2 = drawScope.drawContext.canvas
                    // Difference leaves the inside of every outline unpainted.
                    canvas2.clipPath(candidateScaled, ClipOp.Difference)
                    val rect = Rect(
                        Offset.Zero,
                        drawScope.size
                    )
                    val canvas3 = drawScope.drawContext.canvas
                    canvas3.drawRect(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.bottom,
                        p
                    )
                } finally {
                    canvas.restore()
                }
                Unit
            }
        }
    }

}
