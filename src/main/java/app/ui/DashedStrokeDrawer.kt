package app.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import java.time.Duration

import app.workout.player.OblaNiaState

/**
 * Two unrelated jobs, chosen by variant. Variant 0 draws a dashed stroke in color `value`. Any
 * other variant copies an OblaNiaState with `value` as its stopwatch milliseconds. If the receiver type does not
 * match the variant, the cast throws ClassCastException.
 */
class DashedStrokeDrawer(val value: Long, val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                // value is the stroke color here
                val drawScope = receiver as DrawScope
                val strokeWidth = with(drawScope) { 1f.dp.toPx() }
                val dashLength = 3f
                // Dash and gap have equal length. DashPathEffect needs an even count of at least
                // two intervals.
                val intervals = floatArrayOf(with(drawScope) { dashLength.dp.toPx() }, with(drawScope) { dashLength.dp.toPx() })
                val dashEffect = DashPathEffect(intervals, 0.0f)
                val pathEffect = dashEffect.toComposePathEffect()
                val stroke = Stroke(width = strokeWidth, pathEffect = pathEffect)
                val size = drawScope.size
                val blendMode = DrawScope.DefaultBlendMode
                drawScope.drawRect(Color(value.toULong()), Offset.Zero, size, 1.0f, stroke, null, blendMode)
                return Unit
            }
            else -> {
                // value is a duration in milliseconds here
                val state = receiver as OblaNiaState
                // 1500 gives 1.5 seconds. A negative value gives a negative Duration.
                val duration = Duration.ofMillis(value)
                return state.copy(stopwatch = duration)
            }
        }
    }
}
