/*
 * Turns a click into a call of onClick with the offer's key, which is the same call for every
 * clickType.
 */
package app.offers

import app.offer.GuidesOffer
import app.ui.ReferenceCallback

internal class OfferClickAction(
  private val onClick: ReferenceCallback,
  private val offer: GuidesOffer,
  private val clickType: Int,
) : () -> Unit {
  override fun invoke() {
    when (clickType) {
      0 -> onClick.invoke(offer.key)

      else -> onClick.invoke(offer.key)
    }
  }
}
