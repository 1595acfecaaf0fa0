/*
 * Places a composable 12dp below the given anchor and centers it horizontally between the anchor's
 * start and end edges.
 */
package app.offers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OfferAnchorConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(anchor.bottom, 12.dp)
      linkTo(anchor.start, anchor.end)
    }
  }
}
