package app.offers

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so one shared instance serves every layout that uses it.
 */
internal object FillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            app.ui.common.linkVertical(e, c.c, 0f, 6)
            app.ui.common.linkVertical(g, c.e, 0f, 6)
            app.layout.linkHorizontal(d, c.b, 0f, 6)
            app.layout.linkHorizontal(f, c.d, 0f, 6)
        }
    }
}
