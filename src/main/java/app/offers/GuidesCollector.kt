/*
 * Takes each offer emitted by a flow and writes the chosen guide list and the target product's key
 * into the payment view model, guides first.
 */
package app.offers

import androidx.compose.runtime.State
import app.offer.GuidesOffer
import app.onboarding6.GuidesAConfig
import app.guides.payment.PaymentViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class GuidesCollector(
    private val viewModel: PaymentViewModel,
    private val planState: State<GuidesAConfig.Modification>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Stops here with a cancellation exception if the collecting coroutine was cancelled, so
        // no state is written after cancellation.
        currentCoroutineContext().ensureActive()
        // A value that is not a GuidesOffer, null included, throws ClassCastException; after this
        // line value is smart-cast.
        value as GuidesOffer
        // Only FAT_BURN_NUTRITION takes guides; every other modification takes guidesModification.
        val guides = if (planState.value == GuidesAConfig.Modification.FAT_BURN_NUTRITION) {
            value.guides
        } else {
            value.guidesModification
        }
        val product = value.targetProduct
        viewModel.guidesState.value = guides
        viewModel.paymentState.value = product.key
    }
}
