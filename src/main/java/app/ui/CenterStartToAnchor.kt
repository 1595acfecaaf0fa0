/*
 * Links the element's top to the parent's top and centers it horizontally in the parent with an
 * even 0.5 bias.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterStartToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as ConstrainScope
        val top = constrain.top
        val parent = constrain.parent
        top.linkTo(parent.top)
        constrain.centerHorizontallyTo(parent, 0.5f)
    }
}
