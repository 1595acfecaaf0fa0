/*
 * Adapts a collector of strings to GuidesOffer values, forwarding each offer's key and an empty
 * string for null.
 */
package app.onboarding3

import app.offer.GuidesOffer
import kotlinx.coroutines.flow.FlowCollector

class PlanCollector(private val delegate: FlowCollector<String>): FlowCollector<GuidesOffer?> {
    override suspend fun emit(value: GuidesOffer?) {
        delegate.emit(value?.key ?: "")
    }
}
