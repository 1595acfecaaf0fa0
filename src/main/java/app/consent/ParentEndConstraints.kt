package app.consent

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            // Only the bottom is linked vertically, so the item rests on the parent's bottom,
            // centred horizontally.
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = l1.C_2(l1.B_2.e)
            height = l1.C_2(El.h_2(280, 2))
        }
    }
}
