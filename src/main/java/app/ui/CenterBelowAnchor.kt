/*
 * Pins the element's bottom to the parent's bottom and centers it horizontally with a 0.4 bias, a
 * little toward the start.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterBelowAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as ConstrainScope
        val bottom = constrain.bottom
        val parent = constrain.parent
        bottom.linkTo(parent.bottom)
        constrain.centerHorizontallyTo(parent, 0.4f)
    }
}
