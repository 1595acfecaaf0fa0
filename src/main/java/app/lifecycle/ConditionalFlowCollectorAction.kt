/*
 * Collects a flow into a ConditionalSetupCollector for an OnboardingBinder, skipping consecutive
 * equal values first when useTransform is true.
 */
package app.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ConditionalFlowCollectorAction(
    val flow: Flow<Any?>,
    val useTransform: Boolean,
    val owner: OnboardingBinder,
) {
    suspend operator fun invoke() {
        val source = if (useTransform) flow.distinctUntilChanged() else flow
        source.collect(ConditionalSetupCollector(owner))
    }
}
