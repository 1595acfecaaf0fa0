/*
 * A stateless single instance that places an element 14dp below the parent top, centered
 * horizontally with 12dp margins on both sides.
 */
package app.offers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OfferTitleConstraint : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top, 14.dp)
      linkTo(parent.start, parent.end, startMargin = 12.dp, endMargin = 12.dp)
    }
  }
}
