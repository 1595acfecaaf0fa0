/*
 * Collects a flow into a FinishActivityCollector bound to the flow binder, skipping consecutive
 * equal values first when useTransform is true.
 */
package app.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectBillingStateAction(
    val flow: Flow<Any?>,
    val useTransform: Boolean,
    val owner: OnboardingFlowBinder,
) {
    suspend operator fun invoke() {
        val source = if (useTransform) flow.distinctUntilChanged() else flow
        source.collect(FinishActivityCollector(owner))
    }
}
