package app.ui

/**
 * Mirrors CenterBelowAnchor, linking d to the parent's b and passing 0.5f instead of 0.4f.
 */
object CenterStartToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as l1.i_2
        val top = constrain.d
        val parent = constrain.c
        W6.a_2.g(top, parent.b, 0.0f, 6)
        constrain.b(parent, 0.5f)
    }
}
