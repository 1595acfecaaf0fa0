package app.ui

import android.graphics.DashPathEffect

import java.time.Duration

import state.ScreenState

/**
 * Two unrelated jobs, chosen by variant. Variant 0 draws a dashed stroke in color `value`. Any
 * other variant copies a ScreenState with `value` as milliseconds. If the receiver type does not
 * match the variant, the cast throws ClassCastException.
 */
class DashedStrokeDrawer(val value: Long, val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                // value is the stroke color here
                val drawScope = receiver as t0.f_2
                val strokeWidth = drawScope.E(1f)
                val dashLength = 3f
                // Dash and gap have equal length. DashPathEffect needs an even count of at least
                // two intervals.
                val intervals = floatArrayOf(drawScope.E(dashLength), drawScope.E(dashLength))
                val dashEffect = DashPathEffect(intervals, 0.0f)
                val pathEffect = r0.k_2(dashEffect)
                val stroke = t0.j_2(strokeWidth, 0.0f, 0, 0, pathEffect, 14, null)
                val size = t0.f_2.I0(drawScope.c(), 0L)
                val blendMode = t0.e_2.b
                drawScope.N(value, 0L, size, 1.0f, stroke, null, blendMode)
                return Unit
            }
            else -> {
                // value is a duration in milliseconds here
                val state = receiver as ScreenState
                // 1500 gives 1.5 seconds. A negative value gives a negative Duration.
                val duration = Duration.ofMillis(value)
                return ScreenState.copyWith(state, null, null, false, null, false, null, duration, false, false, false, 1919)
            }
        }
    }
}
