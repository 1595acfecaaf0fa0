package app.subscription

import app.onboarding11.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The user's features: each set of product ids of [plan] read through [lookup]. */
class ProductSession(
    private val plan: Flow<Set<String>?>,
    private val lookup: ProductLookup,
) : Flow<Set<Feature>?> {
    override suspend fun collect(collector: FlowCollector<Set<Feature>?>) {
        plan.collect(ProductSyncAction(collector, lookup))
    }
}
