package app.guides6

import billing2.Product
import app.billing4.BillingRepository
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the in-app product list of each products state. */
class GuideListFilter(private val downstream: FlowCollector<List<Product>>) :
    FlowCollector<BillingRepository.Products> {
    override suspend fun emit(value: BillingRepository.Products) {
        // Only inAppProducts is forwarded, even when it is empty.
        downstream.emit(value.inAppProducts)
    }
}
