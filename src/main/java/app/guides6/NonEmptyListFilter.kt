/*
 * Drops empty product lists, so the downstream collector only sees lists with at least one
 * product.
 */
package app.guides6

import billing2.Product
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only non-empty lists. */
class NonEmptyListFilter(
    private val downstream: FlowCollector<List<Product>>,
) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) {
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
