/*
 * Links the element's end to the parent's end and places it between parent top and bottom at 0.54
 * bias, just below center.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterEndToAnchor : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as ConstrainScope
        val end = constrain.end
        val parent = constrain.parent
        end.linkTo(parent.end)
        val bottomAnchor = parent.bottom
        constrain.linkTo(parent.top, bottomAnchor, bias = 0.54f)
    }
}
