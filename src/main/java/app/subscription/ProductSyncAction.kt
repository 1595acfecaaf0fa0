/*
 * Forwards each set of product ids to next as the set of Features that productLookup resolves.
 */
package app.subscription

import app.onboarding11.Feature
import kotlinx.coroutines.flow.FlowCollector

class ProductSyncAction(
    val next: FlowCollector<Set<Feature>?>,
    val productLookup: ProductLookup
) : FlowCollector<Set<String>?> {
    override suspend fun emit(value: Set<String>?) {
        // Null passes through as null, and ids that findProduct cannot resolve are dropped.
        val mappedSet = value?.mapNotNull { productLookup.findProduct(it) }?.toSet()
        next.emit(mappedSet)
    }

}
