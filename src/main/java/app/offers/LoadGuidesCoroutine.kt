/*
 * Builds a GuidesCollector over the view model and plan state and collects the flow into it, after
 * Rj.v_2.w when isShared.
 */
package app.offers

import androidx.compose.runtime.State
import app.onboarding6.GuidesAConfig
import app.guides.payment.PaymentViewModel
import kotlinx.coroutines.flow.Flow

private suspend fun Flow<Any?>.loadGuides(
    isShared: Boolean,
    viewModel: PaymentViewModel,
    planState: State<GuidesAConfig.Modification>
) {
    val collector = GuidesCollector(viewModel, planState)
    val flow = if (isShared) Rj.v_2.w(this) else this
    flow.collect(collector)
}
