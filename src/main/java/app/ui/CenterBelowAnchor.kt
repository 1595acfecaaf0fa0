package app.ui

/**
 * Links f to the parent's d, then passes 0.4f. CenterStartToAnchor links d to b and passes 0.5f.
 */
object CenterBelowAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as l1.i_2
        val bottom = constrain.f
        val parent = constrain.c
        W6.a_2.g(bottom, parent.d, 0.0f, 6)
        constrain.b(parent, 0.4f)
    }
}
