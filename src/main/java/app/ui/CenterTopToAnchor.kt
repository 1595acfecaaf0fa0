package app.ui

import app.ui6.w5_2

/**
 * Used for the length row. It differs from CenterEndToAnchor only by linking e to c and passing
 * 0.36f.
 */
object CenterTopToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as l1.i_2
        val start = constrain.e
        val parent = constrain.c
        w5_2.b(start, parent.c, 0.0f, 6)
        val bottomAnchor = parent.d
        l1.i_2.f(constrain, parent.b, bottomAnchor, 0.0f, 0.0f, 0.36f, 60)
    }
}
