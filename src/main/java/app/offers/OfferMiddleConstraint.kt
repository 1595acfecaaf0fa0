/*
 * Centers an element vertically between topReference's top and bottomReference's bottom, and pins
 * its start 76dp from the parent start with no end constraint.
 */
package app.offers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OfferMiddleConstraint(
  private val topReference: ConstrainedLayoutReference,
  private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(topReference.top)
      bottom.linkTo(bottomReference.bottom)
      start.linkTo(parent.start, 76.dp)
    }
  }
}
