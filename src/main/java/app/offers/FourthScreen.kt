/*
 * Draws one of two offer sections for an item slot, chosen by the OfferType ordinal in the second
 * argument: 0 draws the selectable offer list and 1 the offer header. The mutable states are read
 * on each call and cast to their expected types. Each branch opens and closes its own replace
 * group even when its list or offer is null and nothing is drawn. Any other ordinal throws from
 * ComposeErrors.noBranchMatched.
 */
package app.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import functions.ItemComposeSlot
import app.offer.GuidesOffer
import app.offerdesign.OfferDesign.Modification
import app.onboarding3.GuidesViewModel
import app.ui.ReferenceCallback
import app.util.ComposeErrors

class FourthScreen(
   private val offers: MutableState<*>,
   private val viewModel: GuidesViewModel,
   private val selectedOfferId: MutableState<*>,
   private val modification: MutableState<*>,
   private val offer: MutableState<*>
) : ItemComposeSlot {
   override fun renderFour(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
      // Only the second and third arguments are read; the first and fourth are ignored.
      val target = o1 as OfferType
      val composer = o2 as Composer
      when (target.ordinal) {
         0 -> {
            composer.startReplaceGroup(220432223)
            val offerList = offers.value as List<*>?
            if (offerList != null) {
               // Once offers is non-null, selectedOfferId and modification are cast without null
               // checks, so they must hold a String and a Modification.
               val selectedId = selectedOfferId.value as String
               val currentModification = modification.value as Modification
               // Binds viewModel's onOfferClick(String) as the click callback handed to the list.
               val onOfferClick = ReferenceCallback(
                  1,
                  viewModel,
                  GuidesViewModel::class.java,
                  "onOfferClick",
                  "onOfferClick(Ljava/lang/String;)V",
                  0,
                  25
               )
               val listModifier = Modifier.fillMaxWidth()
               OfferList.offerList(
                  offerList,
                  selectedId,
                  currentModification,
                  onOfferClick,
                  listModifier.padding(horizontal = 20.dp),
                  composer,
                  24576
               )
            }
            composer.endReplaceGroup()
         }

         1 -> {
            composer.startReplaceGroup(221046891)
            val currentOffer = offer.value as GuidesOffer?
            if (currentOffer != null) {
               val currentModification = modification.value as Modification
               OfferComponents.showOfferHeader(
                  currentOffer,
                  currentModification,
                  Modifier.padding(horizontal = 20.dp).padding(top = 32.dp, bottom = 16.dp).fillMaxWidth(),
                  composer,
                  384
               )
            }
            composer.endReplaceGroup()
         }

         else -> throw ComposeErrors.noBranchMatched(-1932553171, composer, false)
      }

      return Unit
   }
}
