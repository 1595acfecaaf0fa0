/*
 * Invoked with a c_2 scope, it calls a() on that scope, then passes the stored colour and stroke
 * width to f_2.y.
 */
package app.onboarding2

import J0.H_2
import app.ui6.ComposeRuntime
import q0.i_2
import t0.c_2
import t0.f_2

public class DrawWithContentLambda(
    private val color: Long,
    private val strokeWidth: Float,
) : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        val it = scope as H_2
        it.a()
        // Both points share this y: a value of 40 from i_2.b gives 20.
        val height = i_2.b(it.d.c()) / 2f
        // Line across the full width at half the height
        f_2.y(
            it,
            color,
            ComposeRuntime.offset(0f, height),
            ComposeRuntime.offset(i_2.e(it.d.c()), (i_2.b(it.d.c()) / 2f)),
            it.E(strokeWidth),
            0,
            null,
            496,
        )
    }
}
