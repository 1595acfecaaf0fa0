/*
 * Shared constrain block that links each of a composable's four edges to the matching edge of its
 * parent.
 */
package app.offers

import androidx.constraintlayout.compose.ConstrainScope

internal object FillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
