/*
 * Maps one value by mode: 0 turns dpValue into an arc angle, 1 sets two anchors at 0 and dpValue,
 * and any other mode passes dpValue through the given state.
 */
package app.ui.internal

import kotlin.math.PI

class ArcDimensionMapper(
    val dpValue: Float,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            // Angle in degrees covered by half of dpValue on the circle
            val containerSize = value as q0.i_2
            // Example: if d(containerSize.a) is 100, the circumference is about 314.16, and a
            // dpValue of 20 gives 360 * 10 / 314.16, about 11.46 degrees.
            val circumference = q0.i_2.d(containerSize.a) * PI
            (360 * (dpValue / 2 / circumference)).toFloat()
        }
        1 -> {
            val anchors = value as U.c1_2
            anchors.a(false, 0f)
            anchors.a(true, dpValue)
            Unit
        }
        else -> {
            val state = value as l1.W_2
            r1.c_2.b(state.c(f1.g_2(dpValue)))
        }
    }
}
