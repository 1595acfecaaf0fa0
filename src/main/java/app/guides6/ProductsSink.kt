/*
 * Stores every product list it receives in the guide view model's product store, after checking
 * that the coroutine is still active.
 */
package app.guides6

import billing2.Product
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ProductsSink(private val host: GuidesHost) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) {
        currentCoroutineContext().ensureActive()
        host.guidesViewModel.productStore.setProducts(value)
    }
}
