package app.ui

import app.ui6.w5_2

/**
 * This is the same l1.i_2.f call as CenterTopToAnchor, with 0.54f in place of 0.36f. Here g is
 * linked instead of e.
 */
object CenterEndToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as l1.i_2
        val end = constrain.g
        val parent = constrain.c
        w5_2.b(end, parent.e, 0.0f, 6)
        val bottomAnchor = parent.d
        l1.i_2.f(constrain, parent.b, bottomAnchor, 0.0f, 0.0f, 0.54f, 60)
    }
}
