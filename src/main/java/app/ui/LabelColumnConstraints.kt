package app.ui

import app.ui6.w5_2

/**
 * Pins each edge of the divider to a different marker. The edges come from startRef, topRef,
 * bottomRef and endRef respectively.
 */
class LabelColumnConstraints(
    val startRef: l1.j_2,
    val topRef: l1.j_2,
    val bottomRef: l1.j_2,
    val endRef: l1.j_2
) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as l1.i_2
        w5_2.b(constrain.e, startRef.c, 0.0f, 6)
        val top = this.topRef
        W6.a_2.g(constrain.d, top.b, 0.0f, 6)
        val bottom = this.bottomRef
        W6.a_2.g(constrain.f, bottom.d, 0.0f, 6)
        val end = this.endRef
        w5_2.b(constrain.g, end.e, 0.0f, 6)
        // Both h and g receive the same l1.B_2.e value.
        val fill = l1.B_2.e
        constrain.h(l1.C_2(fill))
        constrain.g(l1.C_2(fill))
    }
}
