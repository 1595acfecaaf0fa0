/*
 * Places an element between aboveReference's bottom and a point 16dp above the parent bottom, and
 * horizontally between startReference's start plus 4dp and the parent end minus 12dp.
 */
package app.offers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OfferEndConstraint(
  private val aboveReference: ConstrainedLayoutReference,
  private val startReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(aboveReference.bottom)
      bottom.linkTo(parent.bottom, 16.dp)
      linkTo(startReference.start, parent.end, startMargin = 4.dp, endMargin = 12.dp)
    }
  }
}
