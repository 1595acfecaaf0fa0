/*
 * Links the element's start to the parent's start and places it between parent top and bottom at
 * 0.36 bias, above center.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterTopToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as ConstrainScope
        val start = constrain.start
        val parent = constrain.parent
        start.linkTo(parent.start)
        val bottomAnchor = parent.bottom
        constrain.linkTo(parent.top, bottomAnchor, bias = 0.36f)
    }
}
