package app.lifecycle

import app.coroutines.Flow2
import app.coroutines.applyTransform

class CollectBillingStateAction(
    val flow: Flow2,
    val useTransform: Boolean,
    val owner: OnboardingFlowBinder,
) {
    suspend operator fun invoke() {
        val source = if (useTransform) flow.applyTransform() else flow
        // FinishActivityCollector gets the flow's values, transformed only when useTransform is
        // set.
        source.collect(FinishActivityCollector(owner))
    }
}
