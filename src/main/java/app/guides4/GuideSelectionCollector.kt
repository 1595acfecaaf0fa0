/*
 * Forwards each guide list to the delegate as the product IDs of unpurchased guides.
 */
package app.guides4

import app.guide.Guide
import kotlinx.coroutines.flow.FlowCollector

class GuideSelectionCollector(
    private val delegate: FlowCollector<List<String>>
) : FlowCollector<List<Guide>> {

    override suspend fun emit(value: List<Guide>) {
        // A list where every guide is purchased still emits an empty list.
        delegate.emit(
            value
                .filter { !it.isPurchased }
                .map { it.productId }
        )
    }
}
