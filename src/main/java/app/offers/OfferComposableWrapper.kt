/*
 * Replays one of three offer composables with captured arguments: kind 0 draws the header, 1 the
 * content, and any other value the selector.
 */
package app.offers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.offer.GuidesOffer
import app.offerdesign.OfferDesign.Modification

// Generic wrapper for offer composables
class OfferComposableWrapper(
    val offer: GuidesOffer,
    val modification: Modification,
    val modifier: Modifier,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; instead the captured flags get bit 0 set (for
        // example 4 becomes 5) and then go through updateChangedFlags.
        val updatedFlags = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> {
                OfferComponents.showOfferHeader(offer, modification, modifier, composer, updatedFlags)
            }
            1 -> {
                OfferComponents.showOfferContent(offer, modification, modifier, composer, updatedFlags)
            }
            else -> {
                OfferComponents.showOfferSelector(offer, modification, modifier, composer, updatedFlags)
            }
        }
    }
}
