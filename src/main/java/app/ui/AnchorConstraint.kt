/*
 * Constraint block that centers the constrained element on ref both horizontally and vertically; a
 * scope that is not a ConstrainScope makes the cast throw.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorConstraint(val ref: ConstrainedLayoutReference, val variant: Int) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        // All four branches, including else, run the same centerTo, so variant never changes the
        // result.
        when (variant) {
            0 -> {
                val constrain = scope as ConstrainScope
                constrain.centerTo(ref)
            }
            1 -> {
                val constrain = scope as ConstrainScope
                constrain.centerTo(ref)
            }
            2 -> {
                val constrain = scope as ConstrainScope
                constrain.centerTo(ref)
            }
            else -> {
                val constrain = scope as ConstrainScope
                constrain.centerTo(ref)
            }
        }
    }
}
